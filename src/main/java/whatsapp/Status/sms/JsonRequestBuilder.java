/*
 * Builds small JSON request bodies that nest their payload under a "req" object and returns them
 * as strings.
 */
package whatsapp.Status.sms;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonRequestBuilder {

	public static String buildPackageRequest(String packName)
	{
		JSONObject JsonObject = null, JsonObjectChild = null;
		JsonObject = new JSONObject();
		try {
			JsonObjectChild = new JSONObject();
			// For package "a.b" the result is {"req":{"PackageNAme":"a.b"}}; the key keeps its
			// mixed casing.
			JsonObjectChild.put("PackageNAme", packName);
			JsonObject.put("req", JsonObjectChild);
		} catch (Exception e) {
		}
		return JsonObject.toString();
	}
	
	public static String buildEmailRequest(ArrayList<String> email) {
		JSONObject JsonObject = null, JsonObjectChild = null;
		JsonObject = new JSONObject();
		try {
			JSONArray jsonArray = new JSONArray();
			// Addresses go into a JSON array in list order. Two addresses give
			// {"req":{"emailid":["x","y"]}}, and an empty list gives an empty array.
			for(int i=0;i<email.size();i++)
			{
				jsonArray.put(email.get(i));
			}
			
			JsonObjectChild = new JSONObject();
			JsonObjectChild.put("emailid", jsonArray);
			JsonObject.put("req", JsonObjectChild);
		} catch (Exception e) {
		}
		// The body is handed to AdLogger, which writes only when its enabled flag is set.
		AdLogger.log("emailRequest() :  ", ""+JsonObject.toString());
		return JsonObject.toString();
	}

}
