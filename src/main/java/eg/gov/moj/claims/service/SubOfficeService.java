/*
 * Thin service over SubOfficeRepository. It turns the page number and size into a PageRequest and
 * forwards the five filters in the order the query expects. Lookups by id or Arabic name return
 * Optionals, and save and update both delegate to the repository's save. A null filter disables
 * that filter in the query.
 */
package eg.gov.moj.claims.service;

import eg.gov.moj.claims.entity.SubOffice;
import eg.gov.moj.claims.repository.SubOfficeRepository;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;

@Service
public class SubOfficeService {

    private SubOfficeRepository subOfficeRepository;

    public Page<SubOffice> getAll(Integer officeId, Integer categoryId, String arabicName, String category,
                                  Boolean enabled, Integer page, Integer size) {
        // page must be at least 0 and size at least 1, or PageRequest.of throws
        // IllegalArgumentException; page 0 with size 10 returns the ten highest-id matches.
        return subOfficeRepository.findAll(officeId, categoryId, arabicName, category, enabled,
                PageRequest.of(page, size));
    }

    public Optional<SubOffice> getByArabicName(String arabicName) {
        return subOfficeRepository.findByArabicName(arabicName);
    }

    public Optional<SubOffice> getById(Integer id) {
        return subOfficeRepository.findById(id);
    }

    public SubOffice save(SubOffice subOffice) {
        return subOfficeRepository.save(subOffice);
    }

    /**
     * Spring Data's save updates the row when the entity carries an existing id, so the caller
     * must keep the loaded id on the entity.
     */
    public SubOffice update(SubOffice subOffice) {
        return subOfficeRepository.save(subOffice);
    }

    public void delete(SubOffice subOffice) {
        subOfficeRepository.delete(subOffice);
    }

    public SubOfficeService(SubOfficeRepository subOfficeRepository) {
        this.subOfficeRepository = subOfficeRepository;
    }
}
