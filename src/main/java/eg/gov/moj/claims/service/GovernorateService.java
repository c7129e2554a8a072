/*
 * Thin service over GovernorateRepository. getById returns an empty Optional when no governorate
 * has the id, leaving the caller to decide whether that is an error.
 */
package eg.gov.moj.claims.service;

import eg.gov.moj.claims.entity.Governorate;
import eg.gov.moj.claims.repository.GovernorateRepository;

import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class GovernorateService {

    private GovernorateRepository governorateRepository;

    /**
     * A null id makes the repository throw IllegalArgumentException instead of returning empty.
     */
    public Optional<Governorate> getById(Integer id) {
        return governorateRepository.findById(id);
    }

    public GovernorateService(GovernorateRepository governorateRepository) {
        this.governorateRepository = governorateRepository;
    }
}
