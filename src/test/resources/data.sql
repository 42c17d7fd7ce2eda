-- Beside example.sql: second devices (area 2), readers, events, a person level.
INSERT INTO acc_device VALUES ('102', 'hall', '2');
INSERT INTO acc_door VALUES ('21', '102', 1, 'hall-1', '2');
INSERT INTO acc_reader VALUES ('r21', '21', 1, 'hall-1 in');
INSERT INTO acc_person_level VALUES ('p1', 'L1');
INSERT INTO acc_event VALUES (1, '2026-01-01 08:00:00', '101', '11', 0, 'p1', 'c1', 'r11'),
	(2, '2026-01-01 09:00:00', '102', '21', 27, NULL, 'c9', 'r21'), (3, '2026-01-02 08:00:00', '101', '12', 0, 'p1', 'c1', 'r12');
INSERT INTO ele_device VALUES ('202', 'lift-b', '2');
INSERT INTO ele_floor VALUES ('f3', '202', 1, 'floor 1b', '2');
INSERT INTO ele_reader VALUES ('e1', 'f1', 1, 'lift in'), ('e3', 'f3', 1, 'lift-b in');
INSERT INTO ele_event VALUES (1, '2026-01-01 08:00:00', '201', 'f1', 0, 'p1', 'c1', 'e1'), (2, '2026-01-01 09:00:00', '202', 'f3', 0, 'p2', 'c2', 'e3');
