-- One access device with two doors and readers, one elevator device with two floors.
INSERT INTO acc_device VALUES ('101', 'gate', '1');
INSERT INTO acc_door VALUES ('11', '101', 1, 'gate-1', '1'), ('12', '101', 2, 'gate-2', '1');
INSERT INTO acc_reader VALUES ('r11', '11', 1, 'gate-1 in'), ('r12', '12', 1, 'gate-2 in');
INSERT INTO ele_device VALUES ('201', 'lift', '1');
INSERT INTO ele_floor VALUES ('f1', '201', 1, 'floor 1', '1'), ('f2', '201', 2, 'floor 2', '1');
