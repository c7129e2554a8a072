/*
 * Exposes office operations over HTTP under /office and passes each request straight to
 * OfficeHandler, which builds the whole response, status included. Listing takes optional filters,
 * a zero-based page number that defaults to 0 and a page size that defaults to 10. Create and
 * update bodies are checked against different validation groups, InsertValidation and
 * UpdateValidation, so each operation can require its own fields. A separate endpoint takes only
 * an id and a status flag.
 */
package eg.gov.moj.claims.rest.controller;

import eg.gov.moj.claims.rest.dto.OfficeDto;
import eg.gov.moj.claims.rest.handler.OfficeHandler;
import eg.gov.moj.claims.rest.validation.InsertValidation;
import eg.gov.moj.claims.rest.validation.UpdateValidation;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/office")
public class OfficeController {

    private OfficeHandler officeHandler;

    @GetMapping
    public ResponseEntity<?> getAll(@RequestParam(required = false) Integer governorateId,
                                    @RequestParam(required = false) String arabicName,
                                    @RequestParam(required = false) String address,
                                    @RequestParam(required = false) Boolean enabled,
                                    @RequestParam(defaultValue = "0") Integer page,
                                    @RequestParam(defaultValue = "10") Integer size) {
        // The handler takes enabled last, after page and size; governorateId, page and size are
        // all Integer, so a wrong order here would still compile.
        return officeHandler.getAll(governorateId, arabicName, address, page, size, enabled);
    }

    /**
     * A body that breaks an InsertValidation constraint is rejected before the handler is called.
     */
    @PostMapping
    public ResponseEntity<?> save(@Validated(InsertValidation.class) @RequestBody OfficeDto dto) {
        return officeHandler.save(dto);
    }

    /**
     * The path id names the office, and the body is checked against the UpdateValidation group
     * instead.
     */
    @PutMapping("/{id}")
    public ResponseEntity<?> update(@PathVariable Integer id,
                                    @Validated(UpdateValidation.class) @RequestBody OfficeDto dto) {
        return officeHandler.update(id, dto);
    }

    /**
     * status is a required query parameter, so a request without it fails with 400 before the
     * handler is called.
     */
    @PutMapping("/{id}/status")
    public ResponseEntity<?> updateStatus(@PathVariable Integer id, @RequestParam Boolean status) {
        return officeHandler.updateStatus(id, status);
    }

    @DeleteMapping("/{id}")
    public ResponseEntity<?> delete(@PathVariable Integer id) {
        return officeHandler.delete(id);
    }

    /**
     * As the only constructor, Spring uses it to inject the handler bean.
     */
    public OfficeController(OfficeHandler officeHandler) {
        this.officeHandler = officeHandler;
    }
}
