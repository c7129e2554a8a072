/*
 * Reads, creates, updates and deletes Request records through RequestRepository. The two filtered
 * paged searches sort by id descending, and most searches take a historical flag that selects
 * historical or current requests. Creating a request is where the extra logic lives: a
 * non-historical request takes its serial number from ClaimSerialService, which also advances its
 * office's counter. Every request passed to save gets the status whose code is CREATE_REQUEST,
 * loaded through RequestStatusService.
 */
package eg.gov.moj.claims.service;

import eg.gov.moj.claims.constant.RequestStatusCodeEnum;
import eg.gov.moj.claims.entity.Request;
import eg.gov.moj.claims.entity.RequestStatus;
import eg.gov.moj.claims.repository.RequestRepository;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class RequestService {

    private RequestRepository requestRepository;
    private ClaimSerialService claimSerialService;
    private RequestStatusService requestStatusService;

    /**
     * No sort is applied here, unlike the filtered searches below.
     */
    public Page<Request> getAll(Integer page, Integer size, Boolean historical) {
        return requestRepository.findAll(PageRequest.of(page, size), historical);
    }

    public Page<Request> getSerialAndStatusAndOffice(String serialNumber, Integer requestStatusId, Integer officeId,
                                                     String sourceNumber, String transactionCategory, String transactionNumber,
                                                     String transactionLitter,
                                                     String transactionYear, Date transactionDate,
                                                     Integer page, Integer size, Boolean historical) {
        // Uses the same filters as getBySerialAndOfficeAndStatus and also passes the inbox status
        // set from RequestStatusCodeEnum to the query. Results are ordered by id descending, so
        // the highest ids come first.
        return requestRepository.findBySerialAndStatusAndOffice(serialNumber, requestStatusId, officeId, sourceNumber,
                transactionCategory, transactionNumber,
                transactionLitter, transactionYear, transactionDate,
                RequestStatusCodeEnum.getInboxStatus(),
                PageRequest.of(page, size, Sort.by("id").descending()), historical);
    }

    public Page<Request> getBySerialAndOfficeAndStatus(String serialNumber, Integer requestStatusId, Integer officeId,
                                                       String sourceNumber, String transactionCategory,
                                                       String transactionNumber, String transactionLitter,
                                                       String transactionYear, Date transactionDate,
                                                       Integer page, Integer size, Boolean historical) {
        // Calls the repository overload without the inbox statuses, sorted the same way.
        return requestRepository.findBySerialAndStatusAndOffice(serialNumber, requestStatusId, officeId, sourceNumber,
                transactionCategory, transactionNumber,
                transactionLitter, transactionYear, transactionDate,
                PageRequest.of(page, size, Sort.by("id").descending()), historical);
    }

    public Optional<Request> getById(Integer id) {
        return requestRepository.findById(id);
    }

    public Request getReferenceById(Integer id) {
        return requestRepository.getById(id);
    }

    public Optional<Request> getFullRequestById(Integer id) {
        return requestRepository.findFullRequestById(id);
    }

    public Request save(Request request) {
        // Only non-historical requests get a generated serial; a historical request keeps whatever
        // serialNumber it already carries.
        if (!request.getHistorical()) {
            String claimSerialForRequest = claimSerialService.createClaimSerialForRequest(request.getOffice().getId());
            request.setSerialNumber(claimSerialForRequest);
        }
        // Set on every save, replacing any status the caller gave. Optional.get throws
        // NoSuchElementException if no status has the CREATE_REQUEST code.
        request.setRequestStatus(requestStatusService.getByCode(RequestStatusCodeEnum.CREATE_REQUEST.getStatusCode()).get());
        return requestRepository.save(request);
    }

    public List<Request> getByTransactionNumberAndYearAndLitter(String transactionCategory, String transactionNumber, String transactionYear, String transactionLitter, String serialNumber,
                                                                Boolean historical) {
        return requestRepository.findByTransactionNumberAndYearAndLitter(
                transactionCategory, transactionNumber, transactionYear, transactionLitter, serialNumber, historical);
    }

    public List<Request> findAllByTransactionNumberAndClaimSource(String transactionNumber, String transactionYear,String transactionLitter,Integer claimSourceId,Boolean historical) {
        return requestRepository.findAllByTransactionNumberAndClaimSource(transactionNumber, transactionYear,transactionLitter,claimSourceId, historical);
    }


    /**
     * Saves the request as it is, without a new serial or a status reset, unlike save.
     */
    public void update(Request request) {
        requestRepository.save(request);
    }

    public void delete(Request request) {
        requestRepository.delete(request);
    }

    public Optional<Request> getBySerialNumber(String serialNumber) {
        return requestRepository.checkBySerialNumber(serialNumber);
    }

    /**
     * Used by the office delete check: an empty list means no request refers to the office.
     */
    public List<Request> findByOfficeId(Integer officeId){
        return requestRepository.findByOfficeId(officeId);
    }

    public RequestService(RequestRepository requestRepository, ClaimSerialService claimSerialService,
                          RequestStatusService requestStatusService) {
        this.requestRepository = requestRepository;
        this.claimSerialService = claimSerialService;
        this.requestStatusService = requestStatusService;
    }
}
