/*
 * A node in the linked list that SqlParser builds from SQL text. Each node adds a numeric type
 * code, a next link and an optional inner node to SQLElement. The is* tests map fixed codes to
 * roles, and a parameter's name is kept in the element's name.
 */
package com.borland.dx.sql.dataset;

class ParseNode extends SQLElement {

  private ParseNode next, inner;
  private int type;

  ParseNode getNext() {
    return next;
  }

  void setNext(ParseNode node) {
    next = node;
  }

  String getParamName() {
    return getName();
  }

  void setParamName(String name) {
    setName(name);
  }

  ParseNode getInner() {
    return inner;
  }

  void setInner(ParseNode node) {
    inner = node;
  }

  boolean isTerminator() {
    return type == 9;
  }

  boolean isKeyColumn() {
    return type == 8;
  }

  boolean isParameter() {
    return type == 10;
  }

  boolean isGroupStart() {
    return type == 5;
  }

  boolean isColumn() {
    return type == 2;
  }

  /**
   * Group-start nodes count as placeholders as well.
   */
  boolean isPlaceholder() {
    return type == 6 || type == 3 || type == 5;
  }

  boolean isText() {
    return type == 1;
  }

  int getType() {
    return type;
  }

  void setType(int type) {
    this.type = type;
  }

  ParseNode(int type, SQLElement element) {
    super(element);
    this.type = type;
  }

  ParseNode(int type, String name, String tableName, String dataSetName,
            String columnName, String aliasName) {
    super(name, aliasName, tableName, dataSetName, columnName);
    this.type = type;
  }

  ParseNode(int type, String name, String alias) {
    super(name, alias, null, null, null);
    this.type = type;
  }

  ParseNode(int type, String name) {
    super(name, null, null, null, null);
    this.type = type;
  }

  ParseNode(int type) {
    this.type = type;
  }

  /**
   * Wraps another node as the inner node under a placeholder type code.
   */
  ParseNode(ParseNode node) {
    type = 6;
    inner = node;
  }

  /**
   * Type 0 matches none of the is* tests.
   */
  ParseNode() {
    type = 0;
  }
}
