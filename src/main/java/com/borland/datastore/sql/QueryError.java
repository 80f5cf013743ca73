/*
 * Unchecked exception reporting SQL query errors, built only through static helpers that always
 * throw. Each helper picks a message code from this package's resource table and formats its
 * arguments into that message. It then prefixes the text with a line and column derived from the
 * encoded source position. The code and position are kept on the exception, so callers can read
 * them back through the getters.
 */
package com.borland.datastore.sql;

import com.borland.dx.dataset.Variant;

public class QueryError extends RuntimeException {

  /**
   * Resource code of the message, or -1 when thrown without any message.
   */
  private int errorCode;
  /**
   * Encoded source position that SqlLexer turns into a line and column; 0 means no position is
   * known.
   */
  private int position;

  /**
   * Requires a non-empty parms array with non-null elements, otherwise a runtime exception other
   * than QueryError escapes. The elements are joined with commas into one argument, so parms
   * {"INT","DATE"} becomes "INT,DATE" as the second format argument.
   */
  private static void throwListMessage(int code, int pos, Object arg1, Object[] parms) {
    String str = parms[0].toString();

    for (int i = 1; i < parms.length; ++i)
      str = str + "," + parms[i].toString();

    throw new QueryError(positionPrefix(pos) + Res.bundle.format(code, arg1, str), code, pos);
  }

  /**
   * Formats the message with three arguments; it is used for parameter errors that also report an
   * index.
   */
  private static void throwPairMessage(int code, int pos, Object arg1, Object arg2, Object arg3) {
    throw new QueryError(positionPrefix(pos) + Res.bundle.format(code, arg1, arg2, arg3), code, pos);
  }

  private static void throwMessage(int code, int pos, Object arg1, Object arg2) {
    throw new QueryError(positionPrefix(pos) + Res.bundle.format(code, arg1, arg2), code, pos);
  }

  private static void throwValueMessage(int code, int pos, Object arg1) {
    throw new QueryError(positionPrefix(pos) + Res.bundle.format(code, arg1), code, pos);
  }

  private static void throwBareMessage(int code, int pos) {
    throw new QueryError(positionPrefix(pos) + Res.bundle.getString(code), code, pos);
  }

  private static String positionPrefix(int pos) {
    if (pos == 0)
      return "";
    int line = SqlLexer.lineOf(pos);
    int col = SqlLexer.columnOf(pos);
    return "[line " + Integer.toString(line) + ", col " + Integer.toString(col) + "] ";
  }

  /**
   * Error with no message and no position.
   */
  static void throwNoPosition() {
    // Carries a null message and code -1, so getMessage returns null.
    throw new QueryError(null, -1, 0);
  }

  static void throwInternalError(int pos) {
    throwBareMessage(31, pos);
  }

  static void throwTooManySpecs(int pos) {
    throwBareMessage(35, pos);
  }

  static void throwInvalidBinary(int pos) {
    throwBareMessage(47, pos);
  }

  static void throwWrongOperatorType(int pos, Object oper) {
    throwValueMessage(51, pos, oper);
  }

  static void throwDifferentSymbol(int pos) {
    throwBareMessage(20, pos);
  }

  static void throwInvalidPattern(int pos) {
    throwBareMessage(13, pos);
  }

  static void throwBadOrdinal(int pos) {
    throwBareMessage(30, pos);
  }

  /**
   * Type codes become names through Variant.typeName before formatting. This helper shares code 2
   * with throwCannotAssignValues.
   */
  static void throwCannotAssignTypes(int pos, int t1, int t2) {
    throwMessage(2, pos, Variant.typeName(t1), Variant.typeName(t2));
  }

  static void throwCannotAssignValues(int pos, Object o1, Object o2) {
    throwMessage(2, pos, o1, o2);
  }

  static void throwAggNotValid(int pos) {
    throwBareMessage(38, pos);
  }

  static void throwNegativeSubstring(int pos) {
    throwBareMessage(33, pos);
  }

  static void throwCannotUseInternalRow(int pos, Object o) {
    throwValueMessage(34, pos, o);
  }

  static void throwInvalidColumnName(int pos, Object o) {
    throwValueMessage(21, pos, o);
  }

  /**
   * The count is formatted as text, so it fills the message's single argument.
   */
  static void throwWrongOperatorTypes2(int pos, int nTypes) {
    throwValueMessage(25, pos, Integer.toString(nTypes));
  }

  static void throwInvalidEscapeChar(int pos, Object o) {
    throwValueMessage(0, pos, o);
  }

  /**
   * Passes position 0, so the message carries no line or column prefix.
   */
  static void throwUnclosedComment() {
    throwBareMessage(12, 0);
  }

  static void throwNoDefaultForBinary() {
    throwBareMessage(50, 0);
  }

  static void throwTypeNameExpected(Object o) {
    throwValueMessage(44, 0, o);
  }

  static void throwOperatorError(Object o1, Object o2) {
    throwMessage(52, 0, o1, o2);
  }

  static void throwFunctionError(int pos, Object o1, Object o2) {
    throwMessage(5, pos, o1, o2);
  }

  static void throwMalformedFloating(Object o) {
    throwValueMessage(36, 0, o);
  }

  static void throwNoGroupingColumn(int pos, Object o) {
    throwValueMessage(39, pos, o);
  }

  static void throwNestedAggregators(int pos) {
    throwBareMessage(27, pos);
  }

  static void throwInvalidTrimChar(int pos) {
    throwBareMessage(48, pos);
  }

  /**
   * The arguments are swapped: o2 fills the first placeholder and o1 the second.
   */
  static void throwNoSuchParameter(int pos, Object o1, Object o2) {
    throwMessage(54, pos, o2, o1);
  }

  static void throwNoSuchParameterAt(int pos, int idx, Object o1, Object o2) {
    // Same as throwNoSuchParameter, plus the index as a third argument. throwNoSuchParameterNamed
    // builds an identical message.
    throwPairMessage(54, pos, o2, o1, Integer.toString(idx));
  }

  static void throwNoSuchParameterNamed(int pos, int idx, Object o1, Object o2) {
    throwPairMessage(54, pos, o2, o1, Integer.toString(idx));
  }

  static void throwEofExpected(int pos, Object o1, Object o2) {
    throwMessage(14, pos, o1, o2);
  }

  static void throwInvalidExtractField(int pos) {
    throwBareMessage(29, pos);
  }

  static void throwNumericOverflow(int pos) {
    throwBareMessage(45, pos);
  }

  static void throwTypeExpected(int pos) {
    throwBareMessage(10, pos);
  }

  static void throwInvalidLikeEscape(int pos) {
    throwBareMessage(7, pos);
  }

  static void throwColumnNotInLeftRef(int pos) {
    throwBareMessage(24, pos);
  }

  static void throwColumnSpecifiedTwice() {
    throwBareMessage(16, 0);
  }

  static void throwIllegalCharacter(int pos, Object o) {
    throwValueMessage(19, pos, o);
  }

  static void throwWrongOperatorTypes3(int pos, Object o1, String o2) {
    throwMessage(23, pos, o1, o2);
  }

  static void throwUnclosedIdentifier(int pos, Object o) {
    throwValueMessage(28, pos, o);
  }

  static void throwAmbiguousColumnName(int pos) {
    throwBareMessage(3, pos);
  }

  static void throwCannotCast(int pos, Object o, Object p[]) {
    // The array p is joined into a single comma-separated argument by throwListMessage.
    throwListMessage(42, pos, o, p);
  }

  static void throwInvalidTableRef(int pos) {
    throwBareMessage(11, pos);
  }

  static void throwMalformedDecimal(int pos) {
    throwBareMessage(8, pos);
  }

  static void throwIllegalExprStart(int pos) {
    throwBareMessage(49, pos);
  }

  static void throwDuplicateColumnName(int pos, Object o) {
    throwValueMessage(46, pos, o);
  }

  static void throwDivideByZero() {
    throwBareMessage(26, 0);
  }

  static void throwConnectionError(int pos, Object o1, Object o2) {
    throwMessage(18, pos, o1, o2);
  }

  static void throwTableAlreadyExists(int pos) {
    throwBareMessage(41, pos);
  }

  static void throwAmbiguousType(int pos) {
    throwBareMessage(22, pos);
  }

  static void throwParameterNotSet(int pos) {
    throwBareMessage(15, pos);
  }

  static void throwInvalidColumnRef(int pos) {
    throwBareMessage(53, pos);
  }

  static void throwUnrecognizedEscape(int pos) {
    throwBareMessage(9, pos);
  }

  static void throwInvalidIndexName(int pos) {
    throwBareMessage(6, pos);
  }

  static void throwInvalidTableName(int pos) {
    throwBareMessage(32, pos);
  }

  static void throwIllegalSchemaCatalog(int pos) {
    throwBareMessage(1, pos);
  }

  static void throwNumericUnderflow(int pos) {
    throwBareMessage(17, pos);
  }

  static void throwInvalidJoin(int pos) {
    throwBareMessage(40, pos);
  }

  static void throwTypeMismatch(int pos, int t1, int t2) {
    throwMessage(37, pos,
                 Variant.typeName(t1), Variant.typeName(t2));
  }

  /**
   * Get the column number associated with this error
   * @return the column number
   */
  public final int getColumnNumber() {
    // Derived on each call from the stored position rather than stored separately.
    return SqlLexer.columnOf(position);
  }

  /**
   * Get the line number associated with this error
   * @return the line number
   */
  public final int getLineNumber() {
    return SqlLexer.lineOf(position);
  }

  /**
   * Get the error code for this error.
   * @return the error code
   */
  public final int getErrorCode() {
    // Returns -1 for errors raised by throwNoPosition.
    return errorCode;
  }

  /**
   * Construct a new QueryError with the specified message.
   * @param message the error message
   */
  public QueryError(String message, int errorCode, int position) {
    // message already includes the position prefix when it comes from a helper.
    super(message);
    this.errorCode = errorCode;
    this.position = position;
  }

}
