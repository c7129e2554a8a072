/*
 * Carries a request's transaction data through the REST layer, with Bean Validation constraints
 * split between an insert group and an update group. Only the constraints in the group the caller
 * validates against are checked. None are in the default group, so validating without a group
 * checks nothing here. Insert also requires date, source number and fees, while office and sub
 * office are required in both groups.
 */
package eg.gov.moj.claims.rest.dto;

import eg.gov.moj.claims.rest.dto.common.RestDto;
import eg.gov.moj.claims.rest.validation.InsertValidation;
import eg.gov.moj.claims.rest.validation.UpdateValidation;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok's equals and hashCode compare only this class's fields, so two requests that differ only
 * in inherited RestDto fields are equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class RequestDto extends RestDto {

	private String serialNumber;
	
	private String transactionNumber;
	
	/**
	 * When present, the year must be exactly four characters; a null year passes, because Size
	 * ignores null.
	 */
	@Size(min = 4, max=4, message = "Transaction Year's max length allowed is 4 characters",
            groups = {InsertValidation.class, UpdateValidation.class})
	private String transactionYear;
	
	@Size(min = 1, max=1, message = "Transaction Litter's max length allowed is 1 characters",
            groups = {InsertValidation.class, UpdateValidation.class})
	private String transactionLitter;
	
	/**
	 * Required only on insert, so an update may leave the date null.
	 */
	@NotNull(message = "Transaction Date is mandatory",
            groups = {InsertValidation.class})
	private Date transactionDate;
	
	@NotNull(message = "Source Number is mandatory",
            groups = {InsertValidation.class})
	@Size(max = 200, message = "Source Number's max length allowed is 200 characters",
            groups = {InsertValidation.class, UpdateValidation.class})
	private String sourceNumber;
	
	/**
	 * DecimalMin is inclusive: 1.0 passes and 0.99 fails; null passes it, so an update may omit
	 * fees.
	 */
	@NotNull(message = "Fees is mandatory",
            groups = {InsertValidation.class})
	@DecimalMin(value = "1.0", message = "Fees' Min Value is 1.0", 
			groups = {InsertValidation.class, UpdateValidation.class})
	private BigDecimal fees;
	
	private BigDecimal totalPaid;
	
	@Size(max = 200, message = "Source Reason's max length allowed is 200 characters",
            groups = {InsertValidation.class, UpdateValidation.class})
	private String notes;
	
	@Size(max = 512, message = "Legal Basis's max length allowed is 512 characters",
            groups = {InsertValidation.class, UpdateValidation.class})
	private String legalBasis;
	
	private Boolean historical;
	
	private Boolean automaticIntegration;
	
	private TransactionCategoryDto transactionCategory;
	
	private TransactionCategoryDetailDto transactionCategoryDetail;
	
	/**
	 * Required in both groups, unlike the insert-only fields above.
	 */
	@NotNull(message = "office is mandatory",
            groups = {InsertValidation.class, UpdateValidation.class})
	private OfficeDto office;
	
	@NotNull(message = "sub office is mandatory",
            groups = {InsertValidation.class, UpdateValidation.class})
	private SubOfficeDto subOffice;
	
	private TransactionTypeDto transactionType;
	
	private ClaimSourceDto claimSource;
	
	private ClaimReasonDto claimReason;
	
	private RequestStatusDto requestStatus;
}
