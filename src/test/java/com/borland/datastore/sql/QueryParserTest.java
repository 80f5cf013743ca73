/*
 * Checks the SQL parser by parsing a query and writing it back for a dialect: keyword case,
 * spacing, identifier quoting, precedence-driven parentheses, inner-join rewriting, and the error
 * codes raised for refused input.
 */
package com.borland.datastore.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Locale;

import org.junit.Test;

/** H1: QueryParser parses SQL and writes it back for a dialect; QueryError says where it went wrong. */
public class QueryParserTest {

	/**
	 * Each call builds a fresh parser, so no dialect or state carries between cases.
	 */
	private static String roundTrip(SqlDialect dialect, String sql) {
		QueryParser parser = new QueryParser();
		parser.setDialect(dialect, Locale.ENGLISH);
		return parser.generateSql(parser.parse(sql));
	}

	@Test
	public void queryIsWrittenBackForTheDialect() {
		String sql = "select distinct e.name, count(*) as n from emp e, dept where e.age between 10 and 20"
				+ " and e.name like 'A%' or not e.dept is null group by e.name having count(*) > 1 order by 2 desc, e.name";
		String mixed = roundTrip(new SqlDialect(1, 1), sql);
		assertEquals("SELECT DISTINCT e.name,COUNT(*) AS n FROM emp e,dept WHERE e.age BETWEEN 10 AND 20"
				+ " AND e.name LIKE'A%'OR NOT e.dept IS NULL GROUP BY e.name HAVING COUNT(*)>1 ORDER BY 2 DESC,e.name", mixed);
		// Parsing the written-back text again gives the same text, so output is stable under a
		// second pass.
		assertEquals(mixed, roundTrip(new SqlDialect(1, 1), mixed));
		// With SqlDialect(3, 1) bare identifiers are quoted too, and the quoted reserved word
		// "order" survives as a quoted name.
		assertEquals("SELECT \"name\" FROM\"emp\" WHERE \"order\"=?", roundTrip(new SqlDialect(3, 1), "select name from emp where \"order\" = ?"));
	}

	@Test
	public void operandsAreParenthesizedByPrecedence() {
		SqlDialect d = new SqlDialect(1, 1);
		assertEquals("(a+b)*c", roundTrip(d, "(a + b) * c"));
		assertEquals("a*b+c", roundTrip(d, "(a * b) + c"));
		// Subtraction is left-associative, so this right-hand group keeps its parentheses while
		// the left-hand one below loses them.
		assertEquals("a-(b-c)", roundTrip(d, "a - (b - c)"));
		assertEquals("a-b-c", roundTrip(d, "(a - b) - c"));
		assertEquals("(a OR b) AND c", roundTrip(d, "(a or b) and c"));
		assertEquals("-(a+b)", roundTrip(d, "-(a + b)"));
	}

	@Test
	public void innerJoinsKeepTheirConditionAndOuterJoinsAreRefused() {
		// The JOIN ... ON form is rewritten as a comma list with its condition moved into WHERE,
		// ahead of ORDER BY.
		assertEquals("SELECT n.exhibitname FROM exhibitnames n,countytable c WHERE n.exhibitcode=c.countycode ORDER BY n.exhibitname",
				roundTrip(new SqlDialect(1, 1), "select n.exhibitname from exhibitnames n join countytable c on n.exhibitcode = c.countycode order by n.exhibitname"));
		try {
			roundTrip(new SqlDialect(1, 1), "select a from t left join u on t.x = u.y");
			fail();
		} catch (QueryError e) {
			assertEquals(40, e.getErrorCode());
		}
	}

	@Test
	public void errorsCarryTheirCode() {
		try {
			roundTrip(new SqlDialect(1, 1), "select a\nfrom emp where )");
			fail();
		} catch (QueryError e) {
			assertEquals(49, e.getErrorCode());
		}
		try {
			// SqlDialect(3, 0) rejects even a plain query, with code 51.
			roundTrip(new SqlDialect(3, 0), "select name from emp");
			fail();
		} catch (QueryError e) {
			assertEquals(51, e.getErrorCode());
		}
	}
}
