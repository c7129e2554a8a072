/*
 * Unchecked error whose message names the missing resource and id; it becomes a 404.
 */
package eg.gov.moj.claims.rest.exception;

public class ResourceNotFoundException extends RuntimeException {

    public ResourceNotFoundException(String resource, Integer id) {
        super(resource + " with id " + id + " was not found");
    }
}
