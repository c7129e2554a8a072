/*
 * Spring Data repository for transaction categories, offering only the inherited methods.
 */
package eg.gov.moj.claims.repository;

import eg.gov.moj.claims.entity.TransactionCategory;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TransactionCategoryRepository extends JpaRepository<TransactionCategory, Integer>
{
}
