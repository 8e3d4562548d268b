/*
 * Checks that the shared temporary details image map holds a company proof front image with a URI,
 * returning null when it does and an error message otherwise.
 */
package unnamed;

import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;

public class CompanyProofValidator {
   public static String validateFrontImage(String value) {
      ImageDetailsBean frontImage = (ImageDetailsBean)TempDetailsBean.getInstance().getImageDetailsMap().get("coip_front_image");
      String result;
      if(frontImage != null && frontImage.getImageUri() != null) {
         result = null;
      } else {
         result = "Front Side of Company Proof is mandatory";
      }

      return result;
   }
}
