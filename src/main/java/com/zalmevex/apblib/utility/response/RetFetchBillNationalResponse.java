/*
 * Turns a national biller-list reply into a RetFetchBillNationalResponseDto. The JSON constructor
 * stores the fetch event first, then parseJsonResponse copies the top-level fields and maps each
 * biller with Gson. It then rebuilds the biller's reference list: each referenceN value is parsed
 * again as JSON and goes to getConfigDto when it holds "config", or to getValidationDto when it
 * holds "validation". On a "0" code with billers present, the raw reply and the day of year are
 * written to shared preferences under keys picked by the fetch event.
 */
package com.zalmevex.apblib.utility.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.utility.dto.ConfigDto;
import com.zalmevex.apblib.utility.dto.ConfigDto.Config;
import com.zalmevex.apblib.utility.dto.ConfigDto.ValidationC;
import com.zalmevex.apblib.utility.dto.RetFetchBillNationalResponseDto;
import com.zalmevex.apblib.utility.dto.RetFetchBillNationalResponseDto.Biller;
import com.zalmevex.apblib.utility.dto.RetFetchBillNationalResponseDto.Configurable;
import com.zalmevex.apblib.utility.dto.ValidationDto;
import com.zalmevex.apblib.utility.dto.ValidationDto.ValidationV;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class RetFetchBillNationalResponse extends APBResponse{
	private RetFetchBillNationalResponseDto responseDTO;
	/**
	 * Set only by the JSON constructor. parseJsonResponse caches only for 1005 or 1008; the other
	 * constructors leave it 0 but never parse.
	 */
	private int fetchEvent;
	public RetFetchBillNationalResponse(Exception pException) {
		super(pException);
	}

	/**
	 * Builds one Config per entry of the "config" array. refCount is how many references the
	 * biller already had, and it decides how many earlier reference values go into each config
	 * string. A non-array "config" or a non-object entry throws to the caller.
	 */
	private ConfigDto getConfigDto(JsonObject referenceObject,int refCount) {
		ConfigDto config = new ConfigDto();
		JsonArray configJsonArray = referenceObject.getAsJsonArray("config");
		ArrayList<Config> configList = new ArrayList<>();
		for(int i=0;i<configJsonArray.size();i++){
			JsonObject obj = configJsonArray.get(i).getAsJsonObject();
			Config c = config.new Config();
			if(obj.has("reference1")){
				c.setReference1(obj.get("reference1").getAsString());
			}
			if(obj.has("reference2")){
				c.setReference2(obj.get("reference2").getAsString());
			}
			if(obj.has("reference3")){
				c.setReference3(obj.get("reference3").getAsString());
			}
			if(obj.has("reference4")){
				c.setReference4(obj.get("reference4").getAsString());
			}
			// prepend the preceding references, highest first, each wrapped in '*'
			String cs = new String("*");
			// Cases have no break, so each falls into the lower ones. For example, refCount 2 with
			// reference1 "A" and reference2 "B" gives "*B*" and then "*A*B*". If reference1 is
			// null it gives "**B*". A refCount of 0 or above 4 matches no case and leaves "*".
			switch(refCount){
			case 4:
				if(c.getReference4()==null){
					cs = "*"+""+cs;
				}
				else{
					cs = "*"+c.getReference4()+cs;
				}
			case 3:
				if(c.getReference3()==null){
					cs = "*"+""+cs;
				}
				else{
					cs = "*"+c.getReference3()+cs;
				}
			case 2:
				if(c.getReference2()==null){
					cs = "*"+""+cs;
				}
				else{
					cs = "*"+c.getReference2()+cs;
				}
			case 1:
				if(c.getReference1()==null){
					cs = "*"+""+cs;
				}
				else{
					cs = "*"+c.getReference1()+cs;
				}
			}
			c.setConfigString(cs);
			if(obj.has("label")){
				c.setLabel(obj.get("label").getAsString());
			}
			if(obj.has("validation")){
				ValidationC v = config.new ValidationC();
				JsonObject valObj = obj.getAsJsonObject("validation");
				if(valObj.has("min")){
					v.setMin(valObj.get("min").getAsString());
				}
				if(valObj.has("max")){
					v.setMax(valObj.get("max").getAsString());
				}
				if(valObj.has("type")){
					v.setType(valObj.get("type").getAsString());
				}
				if(valObj.has("id")){
					v.setId(valObj.get("id").getAsString());
				}
				if(valObj.has("label")){
					v.setLabel(valObj.get("label").getAsString());
				}
				if(valObj.has("fixed")){
					// "fixed" is read first as an array of label/value objects. setFixed runs only
					// after the whole loop, so one bad element drops the list and the value is
					// retried as a plain string. If that also fails, neither is set.
					try{
						JsonArray fixedArray = valObj.getAsJsonArray("fixed");
						
						ArrayList<ConfigDto.LabelValuePair> fixedPairList = new ArrayList<>();
						for(int j=0;j<fixedArray.size();j++){
							JsonObject val = fixedArray.get(j).getAsJsonObject();
							ConfigDto.LabelValuePair fixedPair = config.new LabelValuePair();
							if(val.has("label")){
								fixedPair.setLabel(val.get("label").getAsString());
							}
							if(val.has("value")){
								fixedPair.setValue(val.get("value").getAsString());
							}
							fixedPairList.add(fixedPair);
						}
						v.setFixed(fixedPairList);
					}
					catch(Exception e){
						try{
							v.setFixedStr(valObj.get("fixed").getAsString());
						}
						catch(Exception e1){}
					}		
				}
				c.setValidationC(v);
			}
			configList.add(c);
		}
		config.setConfig(configList);
		return config;
	}
	/**
	 * The caller checks for "validation" before calling. The id and label come from the reference
	 * object itself, and the limits and fixed values come from its "validation" object, with the
	 * same array-then-string fallback for "fixed".
	 */
	private ValidationDto getValidationDto(JsonObject referenceObject){
		ValidationDto val = new ValidationDto();
		if(referenceObject.has("id")){
			val.setId(referenceObject.get("id").getAsString());
		}
		if(referenceObject.has("label")){
			val.setLabel(referenceObject.get("label").getAsString());
		}
		ValidationV v = val.new ValidationV();
		JsonObject valObj = referenceObject.getAsJsonObject("validation");
		if(valObj.has("min")){
			v.setMin(valObj.get("min").getAsString());
		}
		if(valObj.has("max")){
			v.setMax(valObj.get("max").getAsString());
		}
		if(valObj.has("type")){
			v.setType(valObj.get("type").getAsString());
		}
		if(valObj.has("fixed")){
			try{
				JsonArray fixedArray = valObj.getAsJsonArray("fixed");
				ArrayList<ValidationDto.LabelValuePair> fixedPairList = new ArrayList<>();
				for(int j=0;j<fixedArray.size();j++){
					JsonObject vobj = fixedArray.get(j).getAsJsonObject();
					ValidationDto.LabelValuePair fixedPair = val.new LabelValuePair();
					if(vobj.has("label")){
						fixedPair.setLabel(vobj.get("label").getAsString());
					}
					if(vobj.has("value")){
						fixedPair.setValue(vobj.get("value").getAsString());
					}
					fixedPairList.add(fixedPair);
				}
				v.setFixed(fixedPairList);
			}
			catch(Exception e){
				try{
					v.setFixedStr(valObj.get("fixed").getAsString());
				}
				catch(Exception e1){}
			}
			
		}
		val.setValidation(v);
		return val;
		
	}
	/**
	 * Fills the DTO field by field so each biller's references can be rebuilt. The DTO is created
	 * before the try, so after a failure it is non-null but holds only what was set before the
	 * exception.
	 */
	private void parseJsonResponse(JSONObject pJSONObject) {
		Gson gson = new Gson();
		responseDTO = new RetFetchBillNationalResponseDto();
		try {
			if(pJSONObject.has("code")){
				responseDTO.setCode(pJSONObject.getString("code"));
			}
			if(pJSONObject.has("errorCode")){
				responseDTO.setErrorCode(pJSONObject.getString("errorCode"));
			}
			if(pJSONObject.has("messageText")){
				responseDTO.setMessageText(pJSONObject.getString("messageText"));
			}
			if(pJSONObject.has("billers")){
				JSONArray billersJSON = pJSONObject.getJSONArray("billers");
				String referenceTags[] = {"reference1","reference2","reference3","reference4","reference5"};
				ArrayList<Biller> billerList = new ArrayList<>();
				for(int i=0; i<billersJSON.length();i++){
					JSONObject billerJsonObject = billersJSON.getJSONObject(i);
					// Gson maps the biller's plain fields; its references are then replaced by the
					// list built below.
					Biller b = gson.fromJson(billerJsonObject.toString(),Biller.class);
					ArrayList<Configurable> configurableList = new ArrayList<>();
					// references are read in order up to the first missing one
					for(int j=0;j<referenceTags.length && billerJsonObject.has(referenceTags[j]);j++){
						// Each present tag adds one Configurable even when its value fails to
						// parse, because the error is ignored. So index j always matches
						// referenceN-1. For example, reference1 and reference3 without reference2
						// yield one entry.
						Configurable configurable = responseDTO.new Configurable();
						try{
							String referenceObjectStr = billerJsonObject.getString(referenceTags[j]);
							JsonParser parser = new JsonParser();
							JsonObject referenceObject = parser.parse(referenceObjectStr).getAsJsonObject();
							if(referenceObject.has("config")){
								// configurableList.size() equals j here, so reference3 passes 2
								// and its config strings carry reference1 and reference2.
								configurable.setConfig(getConfigDto(referenceObject, configurableList.size()));
								
							}
							else if(referenceObject.has("validation")){
								configurable.setValidation(getValidationDto(referenceObject));
							}
						}
						catch(Exception e){}
						configurableList.add(configurable);
					}
					b.setReferences(configurableList); 
					billerList.add(b);
				}
				responseDTO.setBillers(billerList);
				// Caching needs a code equal to "0", ignoring case. A null or other code writes
				// nothing, and a reply without "billers" never reaches here.
				if(responseDTO.getCode()!=null && responseDTO.getCode().equalsIgnoreCase("0")){
					if(this.fetchEvent == 1005){
						APBSharedPrefrenceUtil.putString("nationalBillersCatched", pJSONObject.toString());
						APBSharedPrefrenceUtil.putInteger("catchedNationalBillerDAte", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
					}
					else if(this.fetchEvent == 1008){
						APBSharedPrefrenceUtil.putString("nationalWaterBillersCached", pJSONObject.toString());
						APBSharedPrefrenceUtil.putInteger("cachedNationalBillerWaterDate", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
					}
				}
			}
		} catch (Exception e) {
			// Failures from the top-level org.json lookups, the biller loop or the preference
			// writes land here. Per-reference errors were already swallowed inside the loop.
			mCode = -1;
		}

	}
	
	public RetFetchBillNationalResponse(String pException) {
		super(pException);
	}
	
	public RetFetchBillNationalResponse(JSONObject pJSONObject,int fetchEvent) {
		super(pJSONObject);
		// Must be assigned before parsing, because parseJsonResponse reads it to choose the cache
		// keys.
		this.fetchEvent = fetchEvent;
		parseJsonResponse(pJSONObject);
	}

	public RetFetchBillNationalResponseDto getResponseDTO() {
		return responseDTO;
	}

}
