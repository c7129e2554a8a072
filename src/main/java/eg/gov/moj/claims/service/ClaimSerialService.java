/*
 * Keeps one running claim serial per office and builds request serial numbers from it.
 * save(Office) starts a record at 1 for the current financial year. createClaimSerialForRequest
 * reads the counter, formats it and advances it, and update moves every record to the current
 * financial year. All persistence goes through ClaimSerialRepository.
 */
package eg.gov.moj.claims.service;

import eg.gov.moj.claims.entity.ClaimSerial;
import eg.gov.moj.claims.entity.Office;
import eg.gov.moj.claims.repository.ClaimSerialRepository;
import eg.gov.moj.claims.utils.ClaimsUtils;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;

@Service
public class ClaimSerialService {

    private ClaimSerialRepository claimSerialRepository;

    public List<ClaimSerial> getAll() {
        return claimSerialRepository.findAll();
    }

    public Page<ClaimSerial> getAll(Integer page, Integer size) {
        return claimSerialRepository.findAll(PageRequest.of(page, size));
    }

    public ClaimSerial save(Office office) {
        ClaimSerial claimSerial = new ClaimSerial();
        // A new office's first request receives serial 1.
        claimSerial.setCurrentSerial(1);
        claimSerial.setOffice(office);
        claimSerial.setFinancialYear(ClaimsUtils.getCurrentFinancialYear());
        return claimSerialRepository.save(claimSerial);
    }

    /**
     * Only the financial year changes here; each record keeps its currentSerial value.
     */
    public void update() {
        List<ClaimSerial> claimSerialList = claimSerialRepository.getAll();

        claimSerialList.forEach(claimSerial -> {
            claimSerial.setFinancialYear(ClaimsUtils.getCurrentFinancialYear());
        });

        claimSerialRepository.saveAll(claimSerialList);
    }
    public String createClaimSerialForRequest(Integer officeId) {
        ClaimSerial claimSerial = claimSerialRepository.getByOfficeId(officeId);
        // Joins the current financial year, the office id and the counter with slashes. For
        // example, office 4 with counter 9 gives the financial year followed by /4/9, and the
        // stored counter becomes 10.
        final String finalSerialValue = ClaimsUtils.getCurrentFinancialYear() + "/"
                + officeId + "/" + claimSerial.getCurrentSerial();
        claimSerial.setCurrentSerial(claimSerial.getCurrentSerial() + 1);
        // The string is built before the increment is saved, so the caller receives the
        // pre-increment value.
        claimSerialRepository.save(claimSerial);
        return finalSerialValue;
    }
    public void deleteByOfficeId(Integer officeId){
        claimSerialRepository.deleteByOfficeId(officeId);
    }

    public ClaimSerialService(ClaimSerialRepository claimSerialRepository) {
        this.claimSerialRepository = claimSerialRepository;
    }
}
