-- MeasureMe database: the tables the programs read and write, the score views built from the
-- visitors' records, and the seed data (stations, countries and Florida counties as the maps
-- name them). Loaded by bin/database into the database "measureme".

-- the stations; the codes are StationInfo's order, 1-based
CREATE TABLE exhibitnames (exhibitname varchar(40) PRIMARY KEY, exhibitcode integer NOT NULL);
CREATE TABLE countrytable (countryname varchar(60) PRIMARY KEY, countrycode integer NOT NULL);
CREATE TABLE countytable (countyname varchar(60) PRIMARY KEY, countycode integer NOT NULL);

-- one row a visitor's record as filed (Exhibitor.getQueryUpdateString); stationvalues holds four
-- values a station (score, visits, first and last visit), the score of station c at (c-1)*4+1
CREATE TABLE exhibitor (
	id varchar(16),
	datevisited date,
	age smallint,
	weight smallint,
	gender char(1),
	guide smallint,
	countrycode smallint,
	state varchar(60),
	countycode smallint,
	schoolcode smallint,
	stationvalues smallint[],
	numexhibits smallint,
	tycoonscore integer,
	heroscore integer
);

-- how many of the values fall in each bucket 0 .. buckets-1
CREATE FUNCTION histogram(vals integer[], buckets integer) RETURNS smallint[] LANGUAGE sql IMMUTABLE AS $$
	SELECT array_agg(coalesce(t.n, 0)::smallint ORDER BY b)
	FROM generate_series(0, buckets - 1) b
	LEFT JOIN (SELECT v, count(*) AS n FROM unnest(vals) v GROUP BY v) t ON t.v = b
$$;

-- the visitors' scores (0..255) at each station, counted in 256 buckets: over everyone, by age
-- (a row for each age 1..100), gender, county, and their combinations; the last column is the
-- bucket array
CREATE VIEW exhibitallscores AS
	SELECT n.exhibitcode,
		histogram(ARRAY(SELECT e.stationvalues[(n.exhibitcode - 1) * 4 + 1] FROM exhibitor e), 256) AS scores
	FROM exhibitnames n;

CREATE VIEW exhibitagescores AS
	SELECT n.exhibitcode, a.age::smallint AS age,
		histogram(ARRAY(SELECT e.stationvalues[(n.exhibitcode - 1) * 4 + 1] FROM exhibitor e
			WHERE e.age = a.age), 256) AS scores
	FROM exhibitnames n, generate_series(1, 100) a(age);

CREATE VIEW exhibitgenderscores AS
	SELECT n.exhibitcode, g.gender,
		histogram(ARRAY(SELECT e.stationvalues[(n.exhibitcode - 1) * 4 + 1] FROM exhibitor e
			WHERE e.gender = g.gender), 256) AS scores
	FROM exhibitnames n, (SELECT DISTINCT gender FROM exhibitor) g;

CREATE VIEW exhibitcountyscores AS
	SELECT n.exhibitcode, c.countycode,
		histogram(ARRAY(SELECT e.stationvalues[(n.exhibitcode - 1) * 4 + 1] FROM exhibitor e
			WHERE e.countycode = c.countycode), 256) AS scores
	FROM exhibitnames n, (SELECT DISTINCT countycode FROM exhibitor) c;

CREATE VIEW exhibitgendercountyscores AS
	SELECT n.exhibitcode, g.gender, c.countycode,
		histogram(ARRAY(SELECT e.stationvalues[(n.exhibitcode - 1) * 4 + 1] FROM exhibitor e
			WHERE e.gender = g.gender AND e.countycode = c.countycode), 256) AS scores
	FROM exhibitnames n, (SELECT DISTINCT gender FROM exhibitor) g, (SELECT DISTINCT countycode FROM exhibitor) c;

CREATE VIEW exhibitagegenderscores AS
	SELECT n.exhibitcode, a.age::smallint AS age, g.gender,
		histogram(ARRAY(SELECT e.stationvalues[(n.exhibitcode - 1) * 4 + 1] FROM exhibitor e
			WHERE e.age = a.age AND e.gender = g.gender), 256) AS scores
	FROM exhibitnames n, generate_series(1, 100) a(age), (SELECT DISTINCT gender FROM exhibitor) g;

CREATE VIEW exhibitagecountyscores AS
	SELECT n.exhibitcode, a.age::smallint AS age, c.countycode,
		histogram(ARRAY(SELECT e.stationvalues[(n.exhibitcode - 1) * 4 + 1] FROM exhibitor e
			WHERE e.age = a.age AND e.countycode = c.countycode), 256) AS scores
	FROM exhibitnames n, generate_series(1, 100) a(age), (SELECT DISTINCT countycode FROM exhibitor) c;

CREATE VIEW exhibitagegendercountyscores AS
	SELECT n.exhibitcode, a.age::smallint AS age, g.gender, c.countycode,
		histogram(ARRAY(SELECT e.stationvalues[(n.exhibitcode - 1) * 4 + 1] FROM exhibitor e
			WHERE e.age = a.age AND e.gender = g.gender AND e.countycode = c.countycode), 256) AS scores
	FROM exhibitnames n, generate_series(1, 100) a(age), (SELECT DISTINCT gender FROM exhibitor) g,
		(SELECT DISTINCT countycode FROM exhibitor) c;

-- the analysis games' best scores in 10 buckets: profit -900 .. 900 in steps of 180 (-901: not
-- played), lives saved 0 .. 50 in steps of 5 (-1: not played)
CREATE VIEW tycoonscores AS
	SELECT histogram(ARRAY(SELECT least(greatest((tycoonscore + 900) / 180, 0), 9) FROM exhibitor
		WHERE tycoonscore > -901), 10) AS scores;

CREATE VIEW heroscores AS
	SELECT histogram(ARRAY(SELECT least(heroscore / 5, 9) FROM exhibitor WHERE heroscore >= 0), 10) AS scores;

INSERT INTO exhibitnames VALUES
	('Balance', 1),
	('Eye Span', 2),
	('Flexibility', 3),
	('Grip', 4),
	('Hand Span', 5),
	('Finger Length', 6),
	('Fingertip to Elbow', 7),
	('Foot Length', 8),
	('Arm Span', 9),
	('Hang Time', 10),
	('Height', 11),
	('Jump', 12),
	('Musical Scale', 13),
	('Pheripheral Vision', 14),
	('Reaction Time', 15);

INSERT INTO countrytable VALUES
	('United States', 1),
	('Afghanistan', 2),
	('Albania', 3),
	('Algeria', 4),
	('Angola', 5),
	('Antigua', 6),
	('Argentina', 7),
	('Armenia', 8),
	('Australia', 9),
	('Austria', 10),
	('Azerbaijan', 11),
	('Bahamas', 12),
	('Bahrain', 13),
	('Bangladesh', 14),
	('Barbados', 15),
	('Belarus', 16),
	('Belgium', 17),
	('Belize', 18),
	('Benin', 19),
	('Bhutan', 20),
	('Bolivia', 21),
	('Botswana', 22),
	('Brazil', 23),
	('Brunei', 24),
	('Bulgaria', 25),
	('Cambodia', 26),
	('Cameroon', 27),
	('Cape Verde', 28),
	('Cayman Islands', 29),
	('Central African Republic', 30),
	('Chad', 31),
	('Chile', 32),
	('China', 33),
	('Colombia', 34),
	('Congo', 35),
	('Costa Rica', 36),
	('Cote D''lvore', 37),
	('Croatia', 38),
	('Cuba', 39),
	('Cyprus', 40),
	('Czech Republic', 41),
	('Democratic Republic of the Congo', 42),
	('Denmark', 43),
	('Dominican Republic', 44),
	('Ecuador', 45),
	('Egypt', 46),
	('El Salvadore', 47),
	('Equatorial Guinea', 48),
	('Eritrea', 49),
	('Estonia', 50),
	('Ethiopia', 51),
	('Fiji', 52),
	('Finland', 53),
	('France', 54),
	('French Guyana', 55),
	('Gabon', 56),
	('Georgia', 57),
	('Germany', 58),
	('Ghana', 59),
	('Greece', 60),
	('Grenada', 61),
	('Guadeloupe', 62),
	('Guatemala', 63),
	('Guinea', 64),
	('Guinea-Bissua', 65),
	('Guyana', 66),
	('Haiti', 67),
	('Honduras', 68),
	('Hungary', 69),
	('Iceland', 70),
	('India', 71),
	('Indonesia', 72),
	('Iran', 73),
	('Iraq', 74),
	('Ireland', 75),
	('Israel', 76),
	('Italy', 77),
	('Jamaica', 78),
	('Japan', 79),
	('Jordan', 80),
	('Kazakhstan', 81),
	('Kenya', 82),
	('Kuwait', 83),
	('Kyrgyzstan', 84),
	('Laos', 85),
	('Latvia', 86),
	('Lesotho', 87),
	('Liberia', 88),
	('Libya', 89),
	('Lithuania', 90),
	('Luxembourg', 91),
	('Macedonia', 92),
	('Madagascar', 93),
	('Malawi', 94),
	('Malaysia', 95),
	('Mali', 96),
	('Malta', 97),
	('Martinique', 98),
	('Mauritania', 99),
	('Mexico', 100),
	('Moldova', 101),
	('Mongolia', 102),
	('Morocco', 103),
	('Mozambique', 104),
	('Namibia', 105),
	('Nepal', 106),
	('Netherlands', 107),
	('New Zealand', 108),
	('Nicaragua', 109),
	('Niger', 110),
	('Nigeria', 111),
	('North Korea', 112),
	('Norway', 113),
	('Oman', 114),
	('Pakistan', 115),
	('Panama', 116),
	('Papau New Guinea', 117),
	('Paraguay', 118),
	('Peru', 119),
	('Philippines', 120),
	('Poland', 121),
	('Portugal', 122),
	('Puerto Rico', 123),
	('Quatar', 124),
	('Romania', 125),
	('Russian Federation', 126),
	('Saudi Arabia', 127),
	('Senegal', 128),
	('Sierra Leone', 129),
	('Singapore', 130),
	('Slovakia', 131),
	('Slovania', 132),
	('Soloman Islands', 133),
	('Somalia', 134),
	('South Africa', 135),
	('South Korea', 136),
	('Spain', 137),
	('Sri Lanka', 138),
	('St. Kitts', 139),
	('St. Lucia', 140),
	('St. Vincent', 141),
	('Sudan', 142),
	('Surinam', 143),
	('Swaziland', 144),
	('Sweden', 145),
	('Switzerland', 146),
	('Syria', 147),
	('Taiwan', 148),
	('Tajikistan', 149),
	('Tanzania', 150),
	('Thailand', 151),
	('Tobago', 152),
	('Togo', 153),
	('Tonga', 154),
	('Trinidad', 155),
	('Turkey', 156),
	('Turkmenistan', 157),
	('UK', 158),
	('Uganda', 159),
	('United Arab Emirates', 160),
	('Uruguay', 161),
	('Uzbekistan', 162),
	('Venezuela', 163),
	('Vietnam', 164),
	('Virgin Islands', 165),
	('Yemen', 166),
	('Zambia', 167),
	('Zimbabwe', 168);

INSERT INTO countytable VALUES
	('Alachua', 1),
	('Baker', 2),
	('Bay', 3),
	('Bradford', 4),
	('Brevard', 5),
	('Broward', 6),
	('Calhoun', 7),
	('Charlotte', 8),
	('Citrus', 9),
	('Clay', 10),
	('Coller', 11),
	('Columbia', 12),
	('Dade', 13),
	('Desoto', 14),
	('Dixie', 15),
	('Duval', 16),
	('Escambia', 17),
	('Flagler', 18),
	('Franklin', 19),
	('Gadsden', 20),
	('Gilchrist', 21),
	('Glades', 22),
	('Gulf', 23),
	('Hamilton', 24),
	('Hardee', 25),
	('Hendry', 26),
	('Hernando', 27),
	('Highlands', 28),
	('Hillsborough', 29),
	('Holmes', 30),
	('Indian River', 31),
	('Jackson', 32),
	('Jefferson', 33),
	('Lafayette', 34),
	('Lake', 35),
	('Lee', 36),
	('Leon', 37),
	('Levy', 38),
	('Liberty', 39),
	('Madison', 40),
	('Manatee', 41),
	('Marion', 42),
	('Martin', 43),
	('Monroe', 44),
	('Nassau', 45),
	('Okaloosa', 46),
	('Okeechobee', 47),
	('Orange', 48),
	('Osceola', 49),
	('Palm Beach', 50),
	('Pasco', 51),
	('Pinellas', 52),
	('Polk', 53),
	('Putnam', 54),
	('Santa Rosa', 55),
	('Sarasota', 56),
	('Seminole', 57),
	('St. Johns', 58),
	('St. Lucie', 59),
	('Sumter', 60),
	('Suwanee', 61),
	('Taylor', 62),
	('Union', 63),
	('Volusia', 64),
	('Wakella', 65),
	('Walton', 66),
	('Washington', 67);
