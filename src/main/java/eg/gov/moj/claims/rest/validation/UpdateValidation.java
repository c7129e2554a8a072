/*
 * Bean Validation group marker that selects the constraints checked when a resource is updated.
 */
package eg.gov.moj.claims.rest.validation;

public interface UpdateValidation {
}
