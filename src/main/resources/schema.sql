-- Tables of the access-control (acc_) and elevator (ele_) APIs, for H2 and PostgreSQL.
CREATE TABLE acc_device (sn VARCHAR PRIMARY KEY, dev_name VARCHAR, area_id VARCHAR);
CREATE TABLE acc_door (id VARCHAR PRIMARY KEY, dev_sn VARCHAR REFERENCES acc_device (sn) ON DELETE CASCADE,
	door_no INT, door_name VARCHAR, area_id VARCHAR);
CREATE TABLE acc_reader (id VARCHAR PRIMARY KEY, door_id VARCHAR REFERENCES acc_door (id) ON DELETE CASCADE,
	reader_no INT, reader_name VARCHAR);
CREATE TABLE acc_person_level (person_id VARCHAR, level_id VARCHAR, PRIMARY KEY (person_id, level_id));
CREATE TABLE acc_event (id INT PRIMARY KEY, event_time TIMESTAMP, dev_sn VARCHAR, door_id VARCHAR,
	event_no INT, person_id VARCHAR, card_no VARCHAR, reader_id VARCHAR);

CREATE TABLE ele_device (sn VARCHAR PRIMARY KEY, dev_name VARCHAR, area_id VARCHAR);
CREATE TABLE ele_floor (id VARCHAR PRIMARY KEY, dev_sn VARCHAR REFERENCES ele_device (sn) ON DELETE CASCADE,
	floor_no INT, floor_name VARCHAR, area_id VARCHAR);
CREATE TABLE ele_reader (id VARCHAR PRIMARY KEY, floor_id VARCHAR REFERENCES ele_floor (id) ON DELETE CASCADE,
	reader_no INT, reader_name VARCHAR);
CREATE TABLE ele_person_level (person_id VARCHAR, level_id VARCHAR, PRIMARY KEY (person_id, level_id));
CREATE TABLE ele_event (id INT PRIMARY KEY, event_time TIMESTAMP, dev_sn VARCHAR, floor_id VARCHAR,
	event_no INT, person_id VARCHAR, card_no VARCHAR, reader_id VARCHAR);
