/*
 * Exposes sub-office operations over HTTP under /sub-office and passes each request straight to
 * SubOfficeHandler, which builds the whole response. Listing takes optional office, category and
 * text filters, plus a zero-based page that defaults to 0 and a size that defaults to 10. There is
 * also a lookup by id. Unlike OfficeController, the create and update bodies carry no @Validated
 * group, so no bean validation runs on them at this layer.
 */
package eg.gov.moj.claims.rest.controller;

import eg.gov.moj.claims.rest.dto.SubOfficeDto;
import eg.gov.moj.claims.rest.handler.SubOfficeHandler;

import org.springframework.http.ResponseEntity;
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
@RequestMapping("/sub-office")
public class SubOfficeController {

    private SubOfficeHandler subOfficeHandler;

    @GetMapping
    public ResponseEntity<?> getAll(@RequestParam(required = false) Integer officeId,
                                    @RequestParam(required = false) Integer categoryId,
                                    @RequestParam(required = false) String arabicName,
                                    @RequestParam(required = false) String category,
                                    @RequestParam(required = false) Boolean enabled,
                                    @RequestParam(defaultValue = "0") Integer page,
                                    @RequestParam(defaultValue = "10") Integer size) {
        // Arguments go in the same order the handler declares; officeId, categoryId, page and size
        // are all Integer, so a wrong order would still compile.
        return subOfficeHandler.getAll(officeId, categoryId, arabicName, category, enabled, page, size);
    }

    @GetMapping("/{id}")
    public ResponseEntity<?> getById(@PathVariable Integer id) {
        return subOfficeHandler.getById(id);
    }

    @PostMapping
    public ResponseEntity<?> save(@RequestBody SubOfficeDto dto) {
        return subOfficeHandler.save(dto);
    }

    /**
     * The path id names the sub-office to change, and the body carries the new values.
     */
    @PutMapping("/{id}")
    public ResponseEntity<?> update(@PathVariable Integer id, @RequestBody SubOfficeDto dto) {
        return subOfficeHandler.update(id, dto);
    }

    @DeleteMapping("/{id}")
    public ResponseEntity<?> delete(@PathVariable Integer id) {
        return subOfficeHandler.delete(id);
    }

    /**
     * As the only constructor, Spring uses it to inject the handler bean.
     */
    public SubOfficeController(SubOfficeHandler subOfficeHandler) {
        this.subOfficeHandler = subOfficeHandler;
    }
}
