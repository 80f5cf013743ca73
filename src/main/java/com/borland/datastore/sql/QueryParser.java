package com.borland.datastore.sql;

import java.util.Locale;

/**
 * A parser for a query. It generates an Abstract Syntax Tree (AST) which can be recompiled into
 * SQL.
 */
public class QueryParser {

  /**
   * Operator precedence by AST tag. Higher values group more tightly; tags without an entry are
   * never parenthesized.
   */
  static int[] precedence = new int[96];

  static {
    precedence[1] = 1;
    precedence[2] = 2;

    precedence[20] = 3;

    precedence[30] = 4;
    precedence[31] = 4;
    precedence[32] = 4;
    precedence[33] = 4;
    precedence[34] = 4;
    precedence[35] = 4;
    precedence[36] = 4;
    precedence[37] = 4;

    precedence[9] = 5;
    precedence[10] = 5;

    precedence[11] = 6;
    precedence[12] = 6;

    precedence[18] = 7;
    precedence[19] = 7;
  }

  /**
   * buffer exists only while generateSql runs. needsSpace records whether the last text ended in
   * an identifier character or ')', so the next word or '(' is separated by a space.
   */
  StringBuffer buffer;
  boolean needsSpace;
  SqlGrammar parser;
  SqlDialect dialect;

  /**
   * Construct a new QueryParser.
   */
  public QueryParser() {
    parser = new SqlGrammar();
  }

  /**
   * nextLevel is the precedence required by the enclosing node, and a node with a lower positive
   * precedence is wrapped in parentheses. For example, tag 1 (precedence 1) under tag 2
   * (precedence 2) is written as "(a ... b)". Tag ranges are: up to 17 binary, up to 37 unary, up
   * to 55 constants, up to 60 aggregates, and everything else structural.
   */
  private final void appendNode(AST node, int nextLevel) {
    if (node.tag <= 17) {
      // Operators written in function-call form
      if (node.tag >= 13) {
        // Tags 13 to 17 are written as name(lhs,rhs). The arguments are passed level 0 because the
        // commas already delimit them, so they never get parentheses.
        appendText(SqlGrammar.binaryOperatorText(node.tag));
        appendRaw("(");
        appendNode(node.args[0], 0);
        appendRaw(",");
        appendNode(node.args[1], 0);
        appendText(")");
      } else {
        // Infix operators
        int p = precedence[node.tag];
        // Process own precedence, for parenthesization
        if ((nextLevel > p) && (p > 0))
          appendText("(");
        // Print lhs
        appendNode(node.args[0], p);
        // Print infix
        appendText(SqlGrammar.binaryOperatorText(node.tag));
        // Print rhs; one level tighter, as the operators group to the left
        appendNode(node.args[1], p + 1);

        // This uses the same test as the opening parenthesis so the pair always matches. The rhs
        // was given p + 1, so a same-precedence rhs is parenthesized: a-(b-c) keeps its grouping
        // while (a-b)-c prints as a-b-c.
        if ((nextLevel > p) && (p > 0))
          appendText(")");
      }
    }

    // Unary operators and one-argument functions
    else if (node.tag <= 37) {
      // Tags 21 to 29 are written as name(operand) and never need precedence parentheses.
      if ((node.tag >= 21) && (node.tag <= 29)) {
        appendText(SqlGrammar.unaryOperatorText(node.tag) + "(");
        appendNode(node.args[0], 0);
        appendText(")");
      } else {
        // Prefix and postfix operators
        String s = SqlGrammar.unaryOperatorText(node.tag);
        // Tags up to 20 are prefix operators, written before the operand. Tags 30 and above are
        // postfix, written after it (see below).
        if (node.tag <= 20)
          appendText(s);
        int p = precedence[node.tag];
        // Process own precedence, for parenthesization
        if ((nextLevel > p) && (p > 0))
          appendText("(");
        // Print operand
        appendNode(node.args[0], p);

        if ((nextLevel > p) && (p > 0))
          appendText(")");

        if (node.tag >= 30)
          appendText(s);
      }
    }

    // Constants
    else if (node.tag <= 55) {
      switch (node.tag) {
      case 39:
      case 40:
      case 41:
        appendText(Integer.toString(node.intValue));
        break;
      case 48:
        appendText(node.intValue != 0 ? "TRUE" : "FALSE");
        break;
      case 50:
        appendLiteral(47, 71, node.value);
        break;
      case 51:
        appendLiteral(48, 72, node.value);
        break;
      case 52:
        appendLiteral(49, 73, node.value);
        break;
      case 53:
        appendRaw("'");
        appendRaw(node.value.toString());
        appendRaw("'");
        break;
      default:
        appendText(node.value.toString());
        break;
      }
    }

    // Aggregate
    else if (node.tag <= 60) {
      // aggregate keywords are numbered in the same order as their tags
      appendKeyword(node.tag - 56 + 95);
      appendRaw("(");
      // A null argument is written as "*".
      if (node.args[0] == null)
        appendRaw("*");
      else {
        // A nonzero intValue puts keyword 80 in front of the argument.
        if (node.intValue != 0)
          appendKeyword(80);
        appendNode(node.args[0], 0);
      }
      appendText(")");
    } else {
      switch (node.tag) {
      // args[0] is written after keyword 56 even though it is stored first. Every optional clause
      // is skipped when its slot is null.
      case 61:    // ( Source, ResultList, Condition, GroupBy, Having, OrderBy )
        appendKeyword(55);
        appendRaw(" ");
        // A nonzero intValue marks the select list with DISTINCT.
        if (node.intValue != 0)
          appendRaw("DISTINCT ");
        if (node.args[1] == null)
          appendRaw("*");
        else
          appendNode(node.args[1], 0);
        appendRaw(" ");
        appendKeyword(56);
        appendNode(node.args[0], 0);
        if (node.args[2] != null) { // Condition
          appendRaw(" ");
          appendKeyword(57);
          appendRaw(" ");
          appendNode(node.args[2], 0);
        }
        if (node.args[3] != null) { // GroupBy
          appendRaw(" ");
          appendKeyword(92);
          appendKeyword(93);
          appendNode(node.args[3], 0);
        }
        if (node.args[4] != null) { // Having
          appendRaw(" ");
          appendKeyword(94);
          appendNode(node.args[4], 0);
        }
        if (node.args[5] != null) { // OrderBy
          appendKeyword(102);
          appendKeyword(93);
          appendNode(node.args[5], 0);
        }
        break;
      // The sign bit of intValue is a descending flag and the low 31 bits are a column number,
      // used only when there are no args. For example, 0x80000002 prints "2" followed by keyword
      // 90.
      case 66:
        if (node.args != null)
          appendNode(node.args[0], 0);
        else
          appendText(Integer.toString(node.intValue & 0x7FFFFFFF));
        // Check for descending bit
        if ((node.intValue & 0x80000000) != 0)
          appendKeyword(90);
        break;
      case 82:
        QueryError.throwDivideByZero();
        // fall through
      case 69:              // expression with optional alias
        appendNode(node.args[0], 0);
        if (node.value != null) {
          appendRaw(" AS ");
          appendRaw(node.value.toString());
        }
        break;
      case 81:              // table name with alias
        // parts[3] holds the alias, and the other slots hold the name parts.
        appendQualifiedWithAlias(node.position, (Object[]) node.value);
        break;
      case 80:
        appendQualifiedName(node.position, (Object[]) node.value);
        break;
      case 83:
        appendKeyword(60);
        appendRaw("(");
        appendNode(node.args[0], 0);
        appendRaw(",");
        appendNode(node.args[1], 0);
        if (node.args[2] != null) {
          appendRaw(",");
          appendNode(node.args[2], 0);
        }
        appendText(")");
        break;
      case 84:              // comma-separated list
        appendNode(node.args[0], 0);
        for (int i = 1; i < node.args.length; ++i) {
          appendRaw(",");
          appendNode(node.args[i], 0);
        }
        break;
      case 85:              // procedure call
        appendQualifiedName(node.position, (Object[]) node.value);
        appendRaw("(");
        if (node.args != null) {
          appendNode(node.args[0], 0);
          for (int i = 1; i < node.args.length; ++i) {
            appendRaw(",");
            appendNode(node.args[i], 0);
          }
        }
        appendText(")");
        break;
      case 86:              // parameter, positional or named
        // A null value means a positional "?". Otherwise a named ":name" is written, with the name
        // checked like a table-position identifier.
        if (node.value == null)
          appendRaw("?");
        else {
          appendRaw(":");
          appendIdentifier(node.position, true, node.value);
        }
        break;
      case 87:
        appendNode(node.args[0], 0);
        appendKeyword(91);
        appendNode(node.args[1], 0);
        appendKeyword(23);
        appendNode(node.args[2], 0);
        break;
      case 88:
        appendNode(node.args[0], 0);
        appendKeyword(100);

        appendNode(node.args[1], 0);
        if (node.args[2] != null) {
          appendKeyword(101);
          appendNode(node.args[2], 0);
        }
        break;
      default:
        QueryError.throwInternalError(node.position);
      }
    }
  }

  /**
   * The alias is cleared for the moment so appendQualifiedName skips it, then it is written as a
   * separate identifier. It is put back only when it was non-null, because a null slot was already
   * null.
   */
  private final void appendQualifiedWithAlias(int pos, Object[] parts) {
    Object alias = parts[3];
    parts[3] = null;
    appendQualifiedName(pos, parts);
    if (alias != null) {
      appendIdentifier(pos, true, alias);
      parts[3] = alias;
    }
  }

  /**
   * Detect whether this identifier must be quoted because it does not fit the dialect's
   * identifier style.
   */
  private final boolean needsQuoting(String id) {
    // If the style is mismatched, definitely.
    int style = dialect.getIdentifierStyle();
    // Style 3 needs upper case and style 2 needs lower case; other styles need letters or digits.
    // '_' and '$' are allowed except as the first character. Digits pass at any position, and an
    // empty id never needs quoting.
    char[] chars = id.toCharArray();
    switch (style) {
    case 3:
      for (int i = 0; i < chars.length; ++i) {
        char ch = chars[i];
        if (((ch != '_') && (ch != '$')) || (i <= 0))
          if ((ch < '0') || (ch > '9'))
            if (!Character.isUpperCase(ch))
              return true;
      }
      break;
    case 2:
      for (int i = 0; i < chars.length; ++i) {
        char ch = chars[i];
        if (((ch != '_') && (ch != '$')) || (i <= 0))
          if ((ch < '0') || (ch > '9'))
            if (!Character.isLowerCase(ch))
              return true;
      }
      break;
    default:
      for (int i = 0; i < chars.length; ++i) {
        char ch = chars[i];
        if (((ch != '_') && (ch != '$')) || (i <= 0))
          if (!Character.isLetterOrDigit(ch))
            return true;
      }
      break;

    }
    return false;
  }

  /**
   * Parts are written from the highest index down, and null parts are skipped. Only the first part
   * written is checked as a table position.
   */
  private final void appendQualifiedName(int pos, Object[] parts) {
    boolean first = true;
    for (int i = parts.length - 1; i >= 0; --i) {
      if (parts[i] == null)
        continue;
      if (!first)
        appendRaw(".");
      appendIdentifier(pos, first, parts[i]);
      first = false;
    }
  }

  /**
   * Append an identifier. We must verify that this identifier neither matches a keyword nor
   * contains illegal characters nor illegal capitalization.
   */
  private final void appendIdentifier(int pos, boolean isTablePosition, Object id) {
    String s = id.toString();

    // If it's an invalid ID, definitely quote it...
    // ...or if it requires quoting according to a dialect rule, do the same.
    if (parser.isKeyword(s) || (!dialect.isValidIdentifier(s)) ||
        needsQuoting(s)) {
      // Quoting is refused when the style is 0, and with style 5 it is refused only for
      // table-position names.
      int q = dialect.getQuotedIdentifierStyle();
      // If it's an unsupported style, then we must reject the ID.
      if ((q == 0) ||
          ((q == 5) && isTablePosition))
        QueryError.throwWrongOperatorType(pos, id);
      // Okay, this ID can be put out quoted.
      appendRaw("\"");
      // appendRaw cleared needsSpace, so no space is inserted between the quote and the name.
      appendText(s);
      appendRaw("\"");
    } else {
      // Good identifier, and it needs no quoting
      appendText(s);
    }
  }

  private final void appendLiteral(int keyword, int nullKeyword, Object value) {
    if (value == null) {
      appendKeyword(nullKeyword);
    } else {
      appendKeyword(keyword);
      appendRaw(" '");
      appendRaw(value.toString());
      appendRaw("'");
    }
  }

  private final void appendKeyword(int keyword) {
    appendText(SqlLexer.keywordText(keyword));
  }

  private final void appendRaw(String s) {
    buffer.append(s);
    needsSpace = false;
  }

  /**
   * A space is added only between a word or ')' and a following word or '('. For example, "a" then
   * "b" gives "a b", but "a" then "," gives "a,". An empty string changes nothing, including
   * needsSpace.
   */
  private final void appendText(String s) {
    if (s.length() == 0)
      return;
    char first = s.charAt(0);
    if (needsSpace && (Character.isJavaIdentifierPart(first) || (first == '(')))
      buffer.append(" ");
    buffer.append(s);
    char last = s.charAt(s.length() - 1);
    needsSpace = Character.isJavaIdentifierPart(last) || (last == ')');
  }

  /**
   * generate the SQL query or expression from the AST
   */
  public final String generateSql(AST node) {
    // A fresh buffer is made for each call, and the state is cleared afterwards so the next call
    // starts with no pending space.
    buffer = new StringBuffer();
    appendNode(node, 0);
    String retval = buffer.toString();
    buffer = null;
    needsSpace = false;
    return retval;
  }

  /**
   * parse the specified query text
   */
  public final AST parse(String query) {
    AST node = parser.parse(query, dialect);
    return node;
  }

  /**
   * change the dialect that this query parser is using
   * @param dialect the new dialect
   */

  public final void setDialect(SqlDialect dialect, Locale loc) {
    // appendIdentifier and needsQuoting read this dialect, so it must be set before generateSql is
    // called.
    this.dialect = dialect;
    parser.setDialect(dialect, loc);
  }

}
