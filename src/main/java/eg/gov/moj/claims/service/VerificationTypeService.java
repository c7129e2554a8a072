/*
 * Reads VerificationType records through VerificationTypeRepository: a paged listing, lookup by id
 * with or without an Optional, and lookup by notary code.
 */
package eg.gov.moj.claims.service;

import eg.gov.moj.claims.entity.VerificationType;
import eg.gov.moj.claims.repository.VerificationTypeRepository;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;

@Service
public class VerificationTypeService {

    private VerificationTypeRepository verificationTypeRepository;

    /**
     * page is zero-based. PageRequest.of rejects a negative page or a size below one with
     * IllegalArgumentException, and null arguments fail on unboxing.
     */
    public Page<VerificationType> getAll(Integer page, Integer size) {
        return verificationTypeRepository.findAll(PageRequest.of(page, size));
    }

    public Optional<VerificationType> getById(Integer id) {
        return verificationTypeRepository.findById(id);
    }

    /**
     * Unlike getById, the repository result is returned without an Optional, so callers get no
     * empty value to test.
     */
    public VerificationType getReferenceById(Integer id) {
        return verificationTypeRepository.getById(id);
    }

    public VerificationType findByNotaryCode(String notaryCode) {
        return verificationTypeRepository.findByNotaryCode(notaryCode);
    }

    public VerificationTypeService(VerificationTypeRepository verificationTypeRepository) {
        this.verificationTypeRepository = verificationTypeRepository;
    }
}
