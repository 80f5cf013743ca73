// Stand-in for JDataStore's SqlGrammar (not served anywhere): parses a query or an expression
// with JSqlParser and turns its tree into the AST whose tags QueryParser prints.
package com.borland.datastore.sql;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.DateValue;
import net.sf.jsqlparser.expression.DoubleValue;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.JdbcNamedParameter;
import net.sf.jsqlparser.expression.JdbcParameter;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.NotExpression;
import net.sf.jsqlparser.expression.NullValue;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.SignedExpression;
import net.sf.jsqlparser.expression.StringValue;
import net.sf.jsqlparser.expression.TimeValue;
import net.sf.jsqlparser.expression.TimestampValue;
import net.sf.jsqlparser.expression.BinaryExpression;
import net.sf.jsqlparser.expression.operators.arithmetic.Addition;
import net.sf.jsqlparser.expression.operators.arithmetic.Division;
import net.sf.jsqlparser.expression.operators.arithmetic.Modulo;
import net.sf.jsqlparser.expression.operators.arithmetic.Multiplication;
import net.sf.jsqlparser.expression.operators.arithmetic.Subtraction;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.conditional.OrExpression;
import net.sf.jsqlparser.expression.operators.relational.Between;
import net.sf.jsqlparser.expression.operators.relational.EqualsTo;
import net.sf.jsqlparser.expression.operators.relational.ExpressionList;
import net.sf.jsqlparser.expression.operators.relational.GreaterThan;
import net.sf.jsqlparser.expression.operators.relational.GreaterThanEquals;
import net.sf.jsqlparser.expression.operators.relational.IsBooleanExpression;
import net.sf.jsqlparser.expression.operators.relational.IsNullExpression;
import net.sf.jsqlparser.expression.operators.relational.LikeExpression;
import net.sf.jsqlparser.expression.operators.relational.MinorThan;
import net.sf.jsqlparser.expression.operators.relational.MinorThanEquals;
import net.sf.jsqlparser.expression.operators.relational.NotEqualsTo;
import net.sf.jsqlparser.expression.operators.relational.ParenthesedExpressionList;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.parser.ParseException;
import net.sf.jsqlparser.parser.Token;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.AllColumns;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.OrderByElement;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.SelectItem;

public class SqlGrammar {
	/** Binary operator texts by tag; 13-17 are written as functions. */
	private static final String[] BINARY = { null, "OR", "AND", "=", "<>", "<", ">", "<=", ">=", "+", "-", "*", "/",
			"MOD", "POWER", "LEFT", "RIGHT", "LOCATE" };
	/** Unary operator texts by tag: 18-20 prefix, 21-29 functions, 30-37 postfix. */
	private static final String[] UNARY = { "-", "+", "NOT", "UPPER", "LOWER", "TRIM", "CHAR_LENGTH", "ABS", "SQRT",
			"LTRIM", "RTRIM", "EXP", "IS NULL", "IS NOT NULL", "IS TRUE", "IS NOT TRUE", "IS FALSE", "IS NOT FALSE",
			"IS UNKNOWN", "IS NOT UNKNOWN" };
	private static final String[] AGGREGATES = { "COUNT", "SUM", "AVG", "MIN", "MAX" };

	public static String binaryOperatorText(int tag) {
		return BINARY[tag];
	}

	public static String unaryOperatorText(int tag) {
		return UNARY[tag - 18];
	}

	public void setDialect(SqlDialect dialect, Locale locale) {
		// JSqlParser reads every dialect alike
	}

	public boolean isKeyword(String s) {
		return SqlLexer.isKeyword(s);
	}

	/** A SELECT query, or an expression. */
	public AST parse(String text, SqlDialect dialect) {
		try {
			Statement statement = CCJSqlParserUtil.parse(text);
			if (statement instanceof PlainSelect) return select((PlainSelect) statement);
			QueryError.throwInvalidTableRef(0);
		} catch (JSQLParserException notAQuery) {
			try {
				return expression(CCJSqlParserUtil.parseCondExpression(text, false));
			} catch (JSQLParserException e) {
				// report where the query (or, for other text, the expression) stopped parsing
				Throwable cause = text.trim().toUpperCase(Locale.ENGLISH).startsWith("SELECT") ? notAQuery : e;
				while (cause != null && !(cause instanceof ParseException)) cause = cause.getCause();
				int pos = 0;
				if (cause != null && ((ParseException) cause).currentToken != null) {
					Token t = ((ParseException) cause).currentToken;
					t = t.next != null ? t.next : t;
					pos = SqlLexer.position(t.beginLine, t.beginColumn);
				}
				QueryError.throwIllegalExprStart(pos);
			}
		}
		return null;
	}

	private AST select(PlainSelect s) {
		List<AST> from = new ArrayList<AST>();
		from.add(table(s.getFromItem()));
		Expression where = s.getWhere();
		if (s.getJoins() != null) {
			for (Join j : s.getJoins()) {
				// an inner join's condition goes with the WHERE; the AST holds no other join
				if (j.isOuter() || j.isLeft() || j.isRight() || j.isFull() || j.isNatural() || !j.getUsingColumns().isEmpty())
					QueryError.throwInvalidJoin(0);
				from.add(table(j.getRightItem()));
				for (Expression on : j.getOnExpressions()) where = where == null ? on : new AndExpression(where, on);
			}
		}
		AST items = null;
		if (!(s.getSelectItems().size() == 1 && s.getSelectItems().get(0).getExpression() instanceof AllColumns)) {
			List<AST> list = new ArrayList<AST>();
			for (SelectItem<?> item : s.getSelectItems()) {
				AST a = new AST(69, 0, expression(item.getExpression()));
				if (item.getAlias() != null) a.value = unquote(item.getAlias().getName());
				list.add(a);
			}
			items = list(list);
		}
		AST group = null;
		if (s.getGroupBy() != null) group = list(expressions(s.getGroupBy().getGroupByExpressionList()));
		AST order = null;
		if (s.getOrderByElements() != null) {
			List<AST> list = new ArrayList<AST>();
			for (OrderByElement o : s.getOrderByElements()) {
				AST a;
				if (o.getExpression() instanceof LongValue) {
					a = new AST(66, 0);
					a.intValue = (int) ((LongValue) o.getExpression()).getValue();
				} else {
					a = new AST(66, 0, expression(o.getExpression()));
				}
				if (!o.isAsc()) a.intValue |= 0x80000000;
				list.add(a);
			}
			order = list(list);
		}
		AST select = new AST(61, 0, list(from), items, optional(where), group, optional(s.getHaving()), order);
		select.intValue = s.getDistinct() != null ? 1 : 0;
		return select;
	}

	private AST table(FromItem item) {
		if (!(item instanceof Table)) QueryError.throwInvalidTableRef(0);
		Table t = (Table) item;
		AST a = new AST(81, 0);
		String catalog = t.getDatabase() == null ? null : t.getDatabase().getDatabaseName();
		a.value = new Object[] { unquote(t.getName()), unquote(t.getSchemaName()), unquote(catalog),
				t.getAlias() == null ? null : unquote(t.getAlias().getName()) };
		return a;
	}

	/** An identifier as written, without its double quotes; QueryParser quotes it as the dialect needs. */
	private static String unquote(String id) {
		return id != null && id.length() > 1 && id.startsWith("\"") && id.endsWith("\"") ? id.substring(1, id.length() - 1) : id;
	}

	private AST optional(Expression e) {
		return e == null ? null : expression(e);
	}

	private static AST list(List<AST> items) {
		return items.size() == 1 ? items.get(0) : new AST(84, 0, items.toArray(new AST[0]));
	}

	private List<AST> expressions(ExpressionList<?> list) {
		List<AST> out = new ArrayList<AST>();
		if (list != null) {
			for (Expression e : list) out.add(expression(e));
		}
		return out;
	}

	private AST expression(Expression e) {
		if (e instanceof Parenthesis) return expression(((Parenthesis) e).getExpression());
		if (e instanceof ParenthesedExpressionList && ((ParenthesedExpressionList<?>) e).size() == 1)
			return expression(((ParenthesedExpressionList<?>) e).get(0));
		int binary = e instanceof OrExpression ? 1 : e instanceof AndExpression ? 2 : e instanceof EqualsTo ? 3
				: e instanceof NotEqualsTo ? 4 : e instanceof MinorThan ? 5 : e instanceof GreaterThan ? 6
				: e instanceof MinorThanEquals ? 7 : e instanceof GreaterThanEquals ? 8 : e instanceof Addition ? 9
				: e instanceof Subtraction ? 10 : e instanceof Multiplication ? 11 : e instanceof Division ? 12
				: e instanceof Modulo ? 13 : 0;
		if (binary != 0) {
			BinaryExpression b = (BinaryExpression) e;
			return new AST(binary, 0, expression(b.getLeftExpression()), expression(b.getRightExpression()));
		}
		if (e instanceof NotExpression) return new AST(20, 0, expression(((NotExpression) e).getExpression()));
		if (e instanceof SignedExpression) {
			SignedExpression s = (SignedExpression) e;
			return new AST(s.getSign() == '-' ? 18 : 19, 0, expression(s.getExpression()));
		}
		if (e instanceof IsNullExpression) {
			IsNullExpression n = (IsNullExpression) e;
			return new AST(n.isNot() ? 31 : 30, 0, expression(n.getLeftExpression()));
		}
		if (e instanceof IsBooleanExpression) {
			IsBooleanExpression b = (IsBooleanExpression) e;
			return new AST((b.isTrue() ? 32 : 34) + (b.isNot() ? 1 : 0), 0, expression(b.getLeftExpression()));
		}
		if (e instanceof Between) {
			Between b = (Between) e;
			AST a = new AST(87, 0, expression(b.getLeftExpression()), expression(b.getBetweenExpressionStart()),
					expression(b.getBetweenExpressionEnd()));
			return b.isNot() ? new AST(20, 0, a) : a;
		}
		if (e instanceof LikeExpression) {
			LikeExpression l = (LikeExpression) e;
			AST a = new AST(88, 0, expression(l.getLeftExpression()), expression(l.getRightExpression()), optional(l.getEscape()));
			return l.isNot() ? new AST(20, 0, a) : a;
		}
		if (e instanceof Column) {
			Column c = (Column) e;
			Table t = c.getTable();
			AST a = new AST(80, 0);
			a.value = new Object[] { unquote(c.getColumnName()), t == null ? null : unquote(t.getName()),
					t == null ? null : unquote(t.getSchemaName()) };
			return a;
		}
		if (e instanceof LongValue) {
			long v = ((LongValue) e).getValue();
			AST a = new AST(v == (int) v ? 41 : 42, 0);
			a.intValue = (int) v;
			a.value = Long.toString(v);
			return a;
		}
		if (e instanceof DoubleValue) return constant(43, e.toString());
		if (e instanceof StringValue) return constant(53, ((StringValue) e).getValue());
		if (e instanceof NullValue) return constant(38, "NULL");
		if (e instanceof DateValue) return constant(50, ((DateValue) e).getValue());
		if (e instanceof TimeValue) return constant(51, ((TimeValue) e).getValue());
		if (e instanceof TimestampValue) return constant(52, ((TimestampValue) e).getValue());
		if (e instanceof JdbcParameter) return new AST(86, 0);
		if (e instanceof JdbcNamedParameter) return constant(86, ((JdbcNamedParameter) e).getName());
		if (e instanceof Function) return function((Function) e);
		QueryError.throwWrongOperatorType(0, e);
		return null;
	}

	private static AST constant(int tag, Object value) {
		AST a = new AST(tag, 0);
		a.value = value;
		return a;
	}

	private AST function(Function f) {
		String name = f.getName().toUpperCase(Locale.ENGLISH);
		boolean star = f.isAllColumns() || (f.getParameters() != null && f.getParameters().size() == 1
				&& f.getParameters().get(0) instanceof AllColumns);
		List<AST> args = star ? new ArrayList<AST>() : expressions(f.getParameters());
		for (int i = 0; i < AGGREGATES.length; i++) {
			if (AGGREGATES[i].equals(name)) {
				AST a = new AST(56 + i, 0, star || args.isEmpty() ? null : args.get(0));
				a.intValue = f.isDistinct() ? 1 : 0;
				return a;
			}
		}
		if (name.equals("SUBSTRING") && (args.size() == 2 || args.size() == 3)) {
			return new AST(83, 0, args.get(0), args.get(1), args.size() == 3 ? args.get(2) : null);
		}
		for (int tag = 13; tag <= 17 && args.size() == 2; tag++) {
			if (BINARY[tag].equals(name)) return new AST(tag, 0, args.get(0), args.get(1));
		}
		for (int tag = 21; tag <= 29 && args.size() == 1; tag++) {
			if (UNARY[tag - 18].equals(name)) return new AST(tag, 0, args.get(0));
		}
		AST call = new AST(85, 0, args.toArray(new AST[0]));
		List<String> parts = f.getMultipartName();
		Object[] qualified = new Object[parts.size()];
		for (int i = 0; i < qualified.length; i++) qualified[i] = parts.get(parts.size() - 1 - i);
		call.value = qualified;
		return call;
	}
}
