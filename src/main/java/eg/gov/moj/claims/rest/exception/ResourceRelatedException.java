/*
 * Unchecked error for a resource that other rows still refer to. Its message reads, for example,
 * "Office with id '5' is related to other resources", and its code goes into the 409 body.
 */
package eg.gov.moj.claims.rest.exception;

import lombok.Getter;

@Getter
public class ResourceRelatedException extends RuntimeException {

    private final String code;

    public ResourceRelatedException(String resource, String field, String value, String code) {
        super(resource + " with " + field + " '" + value + "' is related to other resources");
        this.code = code;
    }
}
