package campaign.model;

/**
 * The operator of an attribute filter. The evaluators branch on the ordinal, so the order is
 * fixed: 0 equal, 1 less, 2 greater, 3 between, 4 in, 5 exists, 6-11 the text operators,
 * 12-17 the date operators, 18 blank.
 */
public enum FilterCondition {
    EQUAL_TO, LESS_THAN, GREATER_THAN, BETWEEN, IN, EXISTS, CONTAINS, CONTAINS_ANY, STARTS_WITH, STARTS_WITH_ANY,
    ENDS_WITH, ENDS_WITH_ANY, IN_THE_LAST, IN_THE_NEXT, AFTER, BEFORE, ON, TODAY, BLANK
}
