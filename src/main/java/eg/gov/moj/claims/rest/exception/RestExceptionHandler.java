/*
 * Turns the three resource exceptions into JSON responses for every controller. Not found becomes
 * 404 with a message body. A duplicate or a related-resource conflict becomes 409 with both a
 * message and a code, so clients can tell the two cases apart by code. Any other exception is left
 * to Spring's default handling.
 */
package eg.gov.moj.claims.rest.exception;

import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class RestExceptionHandler {

    @ExceptionHandler(ResourceNotFoundException.class)
    public ResponseEntity<?> handleNotFound(ResourceNotFoundException exception) {
        return ResponseEntity.status(HttpStatus.NOT_FOUND).body(Map.of("message", exception.getMessage()));
    }

    @ExceptionHandler(ResourceAlreadyExistsException.class)
    public ResponseEntity<?> handleAlreadyExists(ResourceAlreadyExistsException exception) {
        return conflict(exception.getMessage(), exception.getCode());
    }

    @ExceptionHandler(ResourceRelatedException.class)
    public ResponseEntity<?> handleRelated(ResourceRelatedException exception) {
        return conflict(exception.getMessage(), exception.getCode());
    }

    /**
     * Map.of rejects null values, so an exception built with a null code makes this throw
     * NullPointerException instead of returning the 409.
     */
    private ResponseEntity<?> conflict(String message, String code) {
        return ResponseEntity.status(HttpStatus.CONFLICT).body(Map.of("message", message, "code", code));
    }
}
