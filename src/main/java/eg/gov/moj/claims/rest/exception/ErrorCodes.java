/*
 * Conflict codes sent to clients; each code is the constant's own name.
 */
package eg.gov.moj.claims.rest.exception;

public enum ErrorCodes {

    DUPLICATE_RESOURCE,
    RELATED_RESOURCE;

    public String getCode() {
        return name();
    }
}
