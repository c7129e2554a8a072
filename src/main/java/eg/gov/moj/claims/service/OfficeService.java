/*
 * Thin service over OfficeRepository that turns a page number and size into a PageRequest and
 * passes every other call straight through. Lookups return Optionals and leave not-found handling
 * to the caller. save and update both delegate to the repository's save, so the two differ only in
 * name.
 */
package eg.gov.moj.claims.service;

import eg.gov.moj.claims.entity.Office;
import eg.gov.moj.claims.repository.OfficeRepository;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;

@Service
public class OfficeService {

    private OfficeRepository officeRepository;

    public Page<Office> getAll(Integer governorateId, String arabicName, String address,
                               Integer page, Integer size, Boolean enabled) {
        // PageRequest.of needs page at least 0 and size at least 1, and it throws
        // IllegalArgumentException otherwise. For example, page 2 with size 10 starts at row 20 of
        // the id-descending result.
        return officeRepository.findAll(governorateId, arabicName, address, enabled, PageRequest.of(page, size));
    }

    public Optional<Office> getByArabicName(String arabicName) {
        return officeRepository.findByArabicName(arabicName);
    }

    public Optional<Office> getById(Integer id) {
        return officeRepository.findById(id);
    }

    public Office save(Office office) {
        return officeRepository.save(office);
    }

    /**
     * Spring Data's save updates the row when the entity already has an id and inserts one when
     * the id is null.
     */
    public Office update(Office office) {
        return officeRepository.save(office);
    }

    public void delete(Office office) {
        officeRepository.delete(office);
    }

    public OfficeService(OfficeRepository officeRepository) {
        this.officeRepository = officeRepository;
    }
}
