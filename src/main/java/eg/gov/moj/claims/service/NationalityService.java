/*
 * Reads Nationality records through NationalityRepository: a paged listing, lookup by id in two
 * forms, and lookup by notary code.
 */
package eg.gov.moj.claims.service;

import eg.gov.moj.claims.entity.Nationality;
import eg.gov.moj.claims.repository.NationalityRepository;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;

@Service

public class NationalityService {
    private NationalityRepository nationalityRepository;

    /**
     * page is zero-based. PageRequest.of rejects a negative page or a size below one with
     * IllegalArgumentException, and null arguments fail on unboxing.
     */
    public Page<Nationality> getAll(Integer page, Integer size) {
        return nationalityRepository.findAll(PageRequest.of(page, size));
    }

    public Optional<Nationality> getById(Integer id) {
        return nationalityRepository.findById(id);
    }

    /**
     * Unlike getById, the result comes back without an Optional, so absence is not signalled by an
     * empty value.
     */
    public Nationality getReferenceById(Integer id) {
        return nationalityRepository.getById(id);
    }

    public Nationality findByNotaryCode(String notaryCode) {
        return nationalityRepository.findByNotaryCode(notaryCode);
    }

    public NationalityService(NationalityRepository nationalityRepository) {
        this.nationalityRepository = nationalityRepository;
    }
}
