/*
 * Holds request identification values as plain data. Lombok generates getters, setters, equals,
 * hashCode, toString and a constructor that takes all twelve fields in declaration order.
 */
package eg.gov.moj.claims.Integration.notary.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MyRequestDto {
    private	String 	correlationId;		
    /**
     * The int fields default to 0 rather than null after the no-argument constructor.
     */
    private	int 	originatingChannel;	
    private	int 	channelRequestId;  	
    private	int 	originatingUserType;
    private	int 	originatingUserIdentifier;
    private	int 	serviceEntityId;  
    private	String 	serviceSlug;
    private	String 	procSerail;
    private	String 	harfVar;
    private	String 	yearVar;
    private	String 	orgUnit;
    private	String 	transactionClassificationCode;
}
