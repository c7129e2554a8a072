/*
 * Thin service over RequestStatusRepository that looks up a status by its exact code and returns
 * an empty Optional when none matches.
 */
package eg.gov.moj.claims.service;

import eg.gov.moj.claims.entity.RequestStatus;
import eg.gov.moj.claims.repository.RequestStatusRepository;

import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class RequestStatusService {

    private RequestStatusRepository requestStatusRepository;

    public Optional<RequestStatus> getByCode(String code) {
        return requestStatusRepository.findByCode(code);
    }

    public RequestStatusService(RequestStatusRepository requestStatusRepository) {
        this.requestStatusRepository = requestStatusRepository;
    }
}
