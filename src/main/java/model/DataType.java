package model;

/**
 * The kind of a tracked attribute value.
 */
public enum DataType {
    STRING,
    NUMBER,
    BOOLEAN,
    DATE,
    LOCATION,
    JSON,
    ARRAY,
    UNSUPPORTED
}
