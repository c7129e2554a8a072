/*
 * Thin service over TransactionCategoryRepository that loads a category by id. It returns an empty
 * Optional when none exists, and the repository throws IllegalArgumentException for a null id.
 */
package eg.gov.moj.claims.service;

import eg.gov.moj.claims.entity.TransactionCategory;
import eg.gov.moj.claims.repository.TransactionCategoryRepository;

import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class TransactionCategoryService {

    private TransactionCategoryRepository transactionCategoryRepository;

    public Optional<TransactionCategory> getById(Integer id) {
        return transactionCategoryRepository.findById(id);
    }

    public TransactionCategoryService(TransactionCategoryRepository transactionCategoryRepository) {
        this.transactionCategoryRepository = transactionCategoryRepository;
    }
}
