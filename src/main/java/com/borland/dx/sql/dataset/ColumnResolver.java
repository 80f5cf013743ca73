/*
 * Parses SQL text and reports its parameter names, select-list columns and key columns, with
 * identifiers converted to the case the database stores them in. initCaseRules reads the folding
 * and quoting rules from Database, and tryParse runs it before building the SqlParser. Each getter
 * parses on first use and walks the parser's node chain; the column elements it returns point back
 * to this resolver.
 */
package com.borland.dx.sql.dataset;

import java.util.Vector;

class ColumnResolver {

  SqlParser parser;
  String userName;
  private boolean parsed;
  private boolean quotedUpper;
  private boolean quotedFolds; // does the dbms fold quoted case?
  private boolean unquotedUpper;
  private boolean unquotedFolds;
  boolean foldsCase;
  char identifierQuote;
  Database database;
  private String sqlText;

  /**
   * When the database has an identifier quote character, foldsCase ends up following the
   * quoted-identifier rule rather than the unquoted one. A failure reading the user name leaves it
   * null instead of propagating.
   */
  void initCaseRules() {
    unquotedFolds = !database.isUseCaseSensitiveId();
    unquotedUpper = unquotedFolds && !database.storesLowerCaseIdentifiers();
    foldsCase = unquotedFolds;
    identifierQuote = database.getIdentifierQuoteChar();
    if (identifierQuote != '\0') {
      quotedFolds = !database.isUseCaseSensitiveQuotedId();
      quotedUpper = quotedFolds && !database.storesLowerCaseQuotedIdentifiers();
      foldsCase = quotedFolds;
    }
    try {
      userName = database.getMetaData().getUserName();
      userName = normalizeIdentifier(userName);
    } catch (Exception e) {
      userName = null;
    }
  }

  boolean isParsed() {
    return parsed;
  }

  boolean tryParse() {
    initCaseRules();
    parser = new SqlParser(sqlText, identifierQuote);
    return ((parsed = (parser.getNodes() != null)));
  }

  /**
   * Empty or null input gives null. A string starting with the quote character loses its first and
   * last characters and follows the quoted rules; others follow the unquoted rules. Example: with
   * unquoted upper-case folding, name becomes NAME, while a quoted Name stays Name when quoted
   * identifiers are not folded.
   */
  String normalizeIdentifier(String s) {

    if (s == null || s.length() == 0) {
      return null;
    } else if (s.charAt(0) != identifierQuote) {
      if (unquotedFolds) {
        if (unquotedUpper) {
          s = s.toUpperCase();
        } else {
          s = s.toLowerCase();
        }
      }
    } else {
      s = s.substring(1, s.length() - 1);
      if (quotedFolds) {
        if (quotedUpper) {
          s = s.toUpperCase();
        } else {
          s = s.toLowerCase();
        }
      }
    }
    return s;
  }

  /**
   * Picks the quoted rules whenever the database has a quote character, regardless of the string.
   * It always changes case, to lower case when upper is not set, even if folding is off.
   */
  String applyCase(String s) {

    if (identifierQuote != '\0') {
      if (quotedUpper) {
        return s.toUpperCase();
      } else {
        return s.toLowerCase();
      }
    } else {
      if (unquotedUpper) {
        return s.toUpperCase();
      } else {
        return s.toLowerCase();
      }
    }
  }

  Vector getParameterNames() {
    if (parser == null) {
      tryParse();
    }
    ParseNode node;
    Vector v;

    node = parser.getNodes();
    v = new Vector(10);
    while (node != null) {
      if (node.isParameter()) {
        v.addElement(normalizeIdentifier(node.getName()));
      }
      node = node.getNext();
    }
    return v;
  }

  /**
   * Stops at the first terminator node. Placeholder nodes add null so that element positions stay
   * aligned with the select list.
   */
  Vector getSelectElements() {
    if (parser == null) {
      tryParse();
    }
    ParseNode node;
    Vector v;
    SQLElement element;

    node = parser.getNodes();
    v = new Vector(10);
    while (node != null && !node.isTerminator()) {
      if (node.isColumn()) {
        element = new SQLElement(node);
        element.setColumnResolver(this);
        v.addElement(element);
      } else if (node.isPlaceholder()) {
        v.addElement(null);
      }
      node = node.getNext();
    }
    return v;
  }

  Vector getOutputElements() {
    if (parser == null) {
      tryParse();
    }
    ParseNode node;
    Vector v;
    SQLElement element;

    node = parser.getNodes();
    v = new Vector(1);
    while (node != null) {
      if (node.isKeyColumn()) {
        element = new SQLElement(node);
        element.setColumnResolver(this);
        v.addElement(element);
      }
      node = node.getNext();
    }
    return v;
  }

  ColumnResolver(Database database, String sqlText) {
    super();
    this.database = database;
    this.sqlText = sqlText;
  }
}
