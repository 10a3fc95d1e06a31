/*
 * Declares a final class with no fields or methods; it cannot be subclassed.
 */
package org.dranetix.apimodel;

public final class ApiModelOutline {
}
