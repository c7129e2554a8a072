/*
 * Carries the notary query that is serialized to JSON and posted upstream; Lombok generates
 * accessors, equality, toString and both constructors.
 */
package eg.gov.moj.claims.Integration.notary.request;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class RequestQueryDto 
{
	   private String correlationId;
	    private int originatingChannel;
	    private int channelRequestId;
	    private int originatingUserType;
	    private int originatingUserIdentifier;
	    private int serviceEntityId;
	    private String serviceSlug;
	    /**
	     * These five fields are filled only by the client and pass through the mapper unchanged.
	     */
	    private String procSerail;
	    private String harfVar;
	    private String yearVar;
	    private String orgUnit;
	    private String transactionClassificationCode;

}
