-- The bundled database, assets/databases/ZakarDB-2021oct.sqlite, built by sqlite3 at build time.
-- Tables and columns as DateData's queries name them; rows for April to October 2021.
PRAGMA user_version = 20;

CREATE TABLE calendar (Id INTEGER PRIMARY KEY, IsSunday INTEGER, IsWeek INTEGER, Month INTEGER,
	Year INTEGER, IsHoliday INTEGER, DayEN INTEGER, DayDZ TEXT, ZakarDZ TEXT, ZakarEN TEXT,
	HolidayDZ TEXT, HolidayEN TEXT, weekEN TEXT, weekDZ TEXT, day TEXT, ImageUrl TEXT);
CREATE TABLE month (Id INTEGER PRIMARY KEY, NameEN TEXT, Holiday TEXT, Month_id INTEGER, Year INTEGER);
CREATE TABLE holiday (Id INTEGER PRIMARY KEY, Name TEXT, Description TEXT, Month_Id INTEGER,
	Image_Url TEXT, Year INTEGER);

CREATE TEMP TABLE week (w INTEGER PRIMARY KEY, en TEXT, dz TEXT);
INSERT INTO week VALUES (0, 'Sunday', 'གཟའ་ཉི་མ།'), (1, 'Monday', 'གཟའ་ཟླ་བ།'),
	(2, 'Tuesday', 'གཟའ་མིག་དམར།'), (3, 'Wednesday', 'གཟའ་ལྷག་པ།'), (4, 'Thursday', 'གཟའ་ཕུར་བུ།'),
	(5, 'Friday', 'གཟའ་པ་སངས།'), (6, 'Saturday', 'གཟའ་སྤེན་པ།');

CREATE TEMP TABLE names (m INTEGER PRIMARY KEY, en TEXT, dz TEXT);
INSERT INTO names VALUES (4, 'April', '༤'), (5, 'May', '༥'), (6, 'June', '༦'), (7, 'July', '༧'),
	(8, 'August', '༨'), (9, 'September', '༩'), (10, 'October', '༡༠');

-- the first day of each period and its picture
CREATE TEMP TABLE period (m INTEGER, d INTEGER, image TEXT);
INSERT INTO period VALUES (4, 1, 'apr012021'), (4, 13, 'apr132021'), (5, 1, 'may012021'),
	(5, 12, 'may122021'), (6, 1, 'june012021'), (6, 11, 'june112021'), (7, 1, 'july012021'),
	(7, 10, 'july102021'), (8, 1, 'aug012021'), (8, 9, 'aug092021'), (9, 1, 'sep012021'),
	(9, 8, 'sep082021'), (10, 1, 'oct012021'), (10, 7, 'oct072021');

INSERT INTO holiday VALUES
	(1, 'Birth Anniversary of the Third Druk Gyalpo\nརྒྱལ་པོ་གསུམ་པའི་འཁྲུངས་སྐར།',
		'<p><b>2 May 2021</b></p><p>The birth anniversary of His Majesty the Third Druk Gyalpo, Jigme Dorji Wangchuck, is a national holiday.</p><p>རྒྱལ་པོ་གསུམ་པའི་འཁྲུངས་སྐར།</p>',
		5, 'k3bday_may_2.png', 2021),
	(2, 'Lord Buddha''s Parinirvana\nསྟོན་པའི་མྱ་ངན་ལས་འདས་པའི་དུས་ཆེན།',
		'<p><b>26 May 2021</b></p><p>The day of the Lord Buddha''s birth, enlightenment and parinirvana is a national holiday.</p><p>སྟོན་པའི་མྱ་ངན་ལས་འདས་པའི་དུས་ཆེན།</p>',
		5, 'buddha_pari.png', 2021),
	(3, 'Dashain\nད་ཤེན་དུས་ཆེན།',
		'<p><b>15 October 2021</b></p><p>Dashain, the great festival of the Hindu community, is a national holiday.</p><p>ད་ཤེན་དུས་ཆེན།</p>',
		10, 'dasain.png', 2021);

INSERT INTO month (Id, NameEN, Holiday, Month_id, Year)
	SELECT m - 3, en || ' 2021 སྤྱི་ཟླ་ ' || dz || ' པ།',
		(SELECT group_concat(substr(Name, 1, instr(Name, '\n') - 1), ', ') FROM holiday WHERE Month_Id = m),
		m, 2021 FROM names;

-- Each month in grid order: seven header cells, blanks up to the first weekday, the days, then
-- blanks to the end of the last row. Id is month * 100 + position, so Id order is grid order.
INSERT INTO calendar (Id, IsSunday, IsWeek, Month, Year, IsHoliday, DayEN, day)
	WITH RECURSIVE pos(p) AS (SELECT 0 UNION ALL SELECT p + 1 FROM pos WHERE p < 48),
	first(m, lead, n) AS (SELECT m, CAST(strftime('%w', printf('2021-%02d-01', m)) AS INTEGER),
		CAST(strftime('%d', printf('2021-%02d-01', m), '+1 month', '-1 day') AS INTEGER) FROM names),
	cell(m, p, d, n) AS (SELECT m, p, p - 6 - lead, n FROM first, pos
		WHERE p < 7 * (1 + (lead + n + 6) / 7))
	SELECT m * 100 + p, p % 7 = 0 AND (p < 7 OR d BETWEEN 1 AND n), NOT (p >= 7 AND d BETWEEN 1 AND n),
		m, 2021, 0, CASE WHEN p >= 7 AND d BETWEEN 1 AND n THEN d END,
		CASE WHEN p < 7 THEN (SELECT substr(en, 1, 3) || '\n' || dz FROM week WHERE w = p) END
	FROM cell ORDER BY m, p;

UPDATE calendar SET
	DayDZ = replace(replace(replace(replace(replace(replace(replace(replace(replace(replace(DayEN,
		'0', '༠'), '1', '༡'), '2', '༢'), '3', '༣'), '4', '༤'), '5', '༥'), '6', '༦'), '7', '༧'), '8', '༨'), '9', '༩'),
	weekEN = (SELECT en FROM week WHERE w = Id % 100 % 7),
	weekDZ = (SELECT dz FROM week WHERE w = Id % 100 % 7),
	ImageUrl = (SELECT image FROM period WHERE period.m = Month AND period.d <= DayEN
		ORDER BY period.d DESC LIMIT 1) || '.png'
	WHERE IsWeek = 0;

-- the day of each holiday
CREATE TEMP TABLE holiday_day (Id INTEGER PRIMARY KEY, d INTEGER);
INSERT INTO holiday_day VALUES (1, 2), (2, 26), (3, 15);

UPDATE calendar SET IsHoliday = 1,
	HolidayEN = (SELECT substr(Name, 1, instr(Name, '\n') - 1) FROM holiday NATURAL JOIN holiday_day
		WHERE Month_Id = Month AND d = DayEN),
	HolidayDZ = (SELECT substr(Name, instr(Name, '\n') + 2) FROM holiday NATURAL JOIN holiday_day
		WHERE Month_Id = Month AND d = DayEN)
	WHERE EXISTS (SELECT 1 FROM holiday NATURAL JOIN holiday_day WHERE Month_Id = Month AND d = DayEN);

UPDATE calendar SET day = DayEN || '\n' || DayDZ,
	ZakarEN = '<p><b>' || weekEN || ', ' || DayEN || ' ' || (SELECT en FROM names WHERE m = Month)
		|| ' 2021</b></p>' || coalesce('<p>' || HolidayEN || '</p>', ''),
	ZakarDZ = '<p><b>' || weekDZ || ' ' || DayDZ || '</b></p>' || coalesce('<p>' || HolidayDZ || '</p>', '')
	WHERE IsWeek = 0;
