/*
 * Looks up ClaimConfiguration entries by key, passing the key straight to the repository and
 * returning its result unchanged, with no Optional wrapping.
 */
package eg.gov.moj.claims.service;

import eg.gov.moj.claims.entity.ClaimConfiguration;
import eg.gov.moj.claims.repository.ClaimConfigurationRepository;

import org.springframework.stereotype.Service;

@Service
public class ClaimConfigurationService {

    private ClaimConfigurationRepository claimConfigurationRepository;

    public ClaimConfiguration getByKey(String key) {
        return claimConfigurationRepository.findByKey(key);
    }

    public ClaimConfigurationService(ClaimConfigurationRepository claimConfigurationRepository) {
        this.claimConfigurationRepository = claimConfigurationRepository;
    }
}
