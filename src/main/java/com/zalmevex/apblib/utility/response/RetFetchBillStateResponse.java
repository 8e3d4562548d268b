/*
 * Turns a state-wise biller reply into a RetFetchBillStateResponseDto. "billers" is an object
 * whose keys are state names and whose values are arrays of bills. Each bill is mapped with Gson,
 * and then its referenceN values are reparsed into Configurables through getConfigDto or
 * getValidationDto. The state map, a sorted state list and the codes go into the DTO. On a "0"
 * code with billers present, the raw reply and the day of year are cached in shared preferences
 * under fixed keys.
 */
package com.zalmevex.apblib.utility.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.utility.dto.ConfigDto;
import com.zalmevex.apblib.utility.dto.ConfigDto.Config;
import com.zalmevex.apblib.utility.dto.ConfigDto.ValidationC;
import com.zalmevex.apblib.utility.dto.RetFetchBillStateResponseDto;
import com.zalmevex.apblib.utility.dto.RetFetchBillStateResponseDto.Bill;
import com.zalmevex.apblib.utility.dto.RetFetchBillStateResponseDto.Biller;
import com.zalmevex.apblib.utility.dto.RetFetchBillStateResponseDto.Billers;
import com.zalmevex.apblib.utility.dto.ValidationDto;
import com.zalmevex.apblib.utility.dto.ValidationDto.ValidationV;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RetFetchBillStateResponse extends APBResponse{
	private RetFetchBillStateResponseDto responseDTO;
	
	public RetFetchBillStateResponse(Exception pException) {
		super(pException);
	}
	
	/**
	 * Gives one Config per "config" entry. refCount is the number of references the bill already
	 * had, and it sets how many earlier reference values each config string carries. A non-array
	 * "config" throws to the caller.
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
			// Fall-through example: refCount 3 with reference1 "X", reference2 null and reference3
			// "Z" gives "*Z*", then "**Z*", then "*X**Z*". A null reference leaves an empty slot
			// between stars, and refCount 0 keeps just "*".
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
					// The array form is tried first. A non-array value or a non-object element
					// drops the whole list, and the value is then retried as one string. If both
					// fail, "fixed" stays unset.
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
	 * Reached only for a reference holding "validation". The id and label are read from the
	 * reference object itself, the limits from its nested "validation" object.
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
	 * The DTO is created before the try, so it is never null after parsing; a failure leaves it
	 * partly filled and sets mCode to -1. Both "errorCode" and "errCode" are copied when present.
	 */
	private void parseJsonResponse(JSONObject pJSONObject) {
		responseDTO = new RetFetchBillStateResponseDto();
		Gson gson = new Gson();
		try {
			if(pJSONObject.has("errorCode")){
				responseDTO.setErrorCode(pJSONObject.getString("errorCode"));
			}
			if(pJSONObject.has("code")){
				responseDTO.setCode(pJSONObject.getString("code"));
			}
			if(pJSONObject.has("errCode")){
				responseDTO.setErrCode(pJSONObject.getString("errCode"));
			}
			if(pJSONObject.has("messageText")){
				responseDTO.setMessageText(pJSONObject.getString("messageText"));
			}
			if(pJSONObject.has("billers")){
				JSONObject statesJSON = pJSONObject.getJSONObject("billers");
				Billers billers = responseDTO.new Billers();
				// TreeMap keeps the states in natural String order, so the map and the state list
				// built from its keys are sorted. For example, "Kerala" comes before "Punjab". A
				// duplicate key cannot occur, since JSON object keys are read once each.
				TreeMap<String, Biller> stateBillerMap = new TreeMap<>();
				Iterator<?> it = statesJSON.keys();
				
				while(it.hasNext()){
					String stateName = (String)it.next();
					JSONArray billerArray = statesJSON.getJSONArray(stateName);
					Biller biller = responseDTO.new Biller();
					
					ArrayList<Bill> billsList = new ArrayList<>();
										
					for(int i=0;i<billerArray.length();i++){
						JSONObject billJsonObj = billerArray.getJSONObject(i);
						Bill bill = gson.fromJson(billJsonObj.toString(), Bill.class);
						ArrayList<Bill.Configurable> configurableList = new ArrayList<>();
						String referenceTags[] = {"reference1","reference2","reference3","reference4","reference5"};
						// references are read in order up to the first missing one
						for(int j=0;j<referenceTags.length && billJsonObj.has(referenceTags[j]);j++){
							// One Configurable is added per present tag even if its value fails to
							// parse, so the list index always matches referenceN-1. Reading stops
							// at the first missing tag, with at most five.
							Bill.Configurable configurable = bill.new Configurable();
							try{
								// The tag's value is read as text and parsed again as a JSON
								// object. An object with neither "config" nor "validation" leaves
								// the Configurable empty.
								String referenceObjectStr = billJsonObj.getString(referenceTags[j]);
								JsonParser parser = new JsonParser();
								JsonObject referenceObject = parser.parse(referenceObjectStr).getAsJsonObject();
								if(referenceObject.has("config")){
									// configurableList.size() is j at this point, so reference2
									// passes 1 and its config strings include only reference1.
									configurable.setConfig(getConfigDto(referenceObject, configurableList.size()));
									
								}
								else if(referenceObject.has("validation")){
									configurable.setValidation(getValidationDto(referenceObject));
								}
							}
							catch(Exception e){}
							configurableList.add(configurable);
						}
						bill.setReferences(configurableList);
						billsList.add(bill);
					}
					biller.setBills(billsList);
					
					stateBillerMap.put(stateName, biller);
				}
				billers.setBillers(stateBillerMap);
				// The keySet is iterated in the TreeMap's sorted order, so stateList matches the
				// map's ordering.
				Set<String> keys = stateBillerMap.keySet();
				ArrayList<String> stateList = new ArrayList<>();
				for(String stringKey : keys){
					stateList.add(stringKey);
				}
				billers.setStateList(stateList);
				
				responseDTO.setBillers(billers);
				
				// Writes only when the code equals "0", ignoring case. The keys are fixed here,
				// unlike the national reply, which picks keys by event.
				if(responseDTO.getCode()!=null && responseDTO.getCode().equalsIgnoreCase("0")){
					APBSharedPrefrenceUtil.putString("statewiseBillersCatched", pJSONObject.toString());
					APBSharedPrefrenceUtil.putInteger("catchedStatewiseBillerDAte", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
				}
				
			}
		} catch (Exception e) {
			// Catches failures from org.json lookups, Gson mapping of a bill, or preference
			// writes. Per-reference errors are swallowed earlier and never reach here.
			mCode = -1;
		}

	}
	
	public RetFetchBillStateResponse(String pException) {
		super(pException);
	}
	
	public RetFetchBillStateResponse(JSONObject pJSONObject) {
		super(pJSONObject);
		parseJsonResponse(pJSONObject);
	}

	public RetFetchBillStateResponseDto getResponseDTO() {
		return responseDTO;
	}

}
