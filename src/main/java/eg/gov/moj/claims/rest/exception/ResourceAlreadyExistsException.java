/*
 * Unchecked error for a duplicate value. Its message reads, for example, "Office with arabicName
 * 'X' already exists", and its code goes into the 409 body.
 */
package eg.gov.moj.claims.rest.exception;

import lombok.Getter;

@Getter
public class ResourceAlreadyExistsException extends RuntimeException {

    private final String code;

    public ResourceAlreadyExistsException(String resource, String field, String value, String code) {
        super(resource + " with " + field + " '" + value + "' already exists");
        this.code = code;
    }
}
