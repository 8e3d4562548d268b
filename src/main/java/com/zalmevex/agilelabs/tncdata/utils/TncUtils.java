/*
 * Fetches the agent and customer terms-and-conditions JSON for a language, parses it with Gson
 * into TncAgentBean and TncCustomerBean, and stores the beans in TnCWrapper keyed by language. One
 * shared instance holds the context, language, URLs and callback. storeTnCData or
 * storeTnCDataFromHome must run before any response arrives, because the listener callbacks read
 * those fields. Successful responses go through successTncData, which also caches English data in
 * private files. Failures go through failureResponse, which reloads English data from that cache
 * or from bundled raw resources. Each handled outcome reports to TncCallbackInterface.
 */
package com.zalmevex.agilelabs.tncdata.utils;

import android.content.Context;

import com.zalmevex.agilelabs.tncdata.beans.TnCWrapper;
import com.zalmevex.agilelabs.tncdata.beans.TncAgentBean;
import com.zalmevex.agilelabs.tncdata.beans.TncCustomerBean;
import com.zalmevex.agilelabs.tncdata.constants.LocaleConstants;
import com.zalmevex.agilelabs.tncdata.constants.TnCConstants;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.ApiClient;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.LibServiceListener;
import unnamed.R;
import unnamed.TncCallbackInterface;

public class TncUtils implements LibServiceListener {

    private static TncUtils sInstance = null;
    /**
     * Set only when the matching flag reaches setTncUrl, so otherwise it keeps the URL from an
     * earlier call.
     */
    private String mUrlAgent;
    private String mUrlCust;
    private boolean isAgent = false;
    private boolean isCustomer = false;
    private Context mContext;
    private String language;
    private TncCallbackInterface tncCallbackInterface;

    /**
     * Created on first use; every caller then shares the URL, language, context and callback
     * fields, and a new store call replaces them for requests still in flight.
     */
    public static TncUtils getInstance() {
        if (sInstance == null) {
            sInstance = new TncUtils();
        }

        return sInstance;
    }

    /**
     * For example, language "en_IN" with both flags set gives BASE_TNC_URL +
     * "tnc_agent_en_IN.json" and BASE_TNC_URL + "tnc_cust_en_IN.json".
     */
    private void setTncUrl(String language, boolean isAgnet, boolean isCustomer) {
        if (isAgnet) {
            this.mUrlAgent = TnCConstants.BASE_TNC_URL + "tnc_agent_" + language + ".json";
        }

        if (isCustomer) {
            this.mUrlCust = TnCConstants.BASE_TNC_URL + "tnc_cust_" + language + ".json";
        }
    }

    /**
     * Works in three steps: for en_IN it refreshes both cache files from the bundled resources, it
     * loads each bean from its cache file and falls back to the raw resource, and then it reports
     * false. The data is always English and is stored under the en_IN key, whatever language was
     * requested.
     */
    private void failureResponse(Context context) {
        Gson gson = new Gson();
        // This overwrites any copy cached from a successful download with the bundled text.
        if (LocaleConstants.en_IN.name().equals(language)) {
            StringBuilder sbAgent = new StringBuilder();
            InputStream is = context.getResources().openRawResource(R.raw.tnc_agent_en);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            try {
                // Lines are joined without separators, so line breaks are dropped; JSON parses the
                // same way without them.
                while ((line = reader.readLine()) != null) {
                    sbAgent.append(line);
                }
                reader.close();
            } catch (IOException e) {
            }

            StringBuilder sbCust = new StringBuilder();
            is = context.getResources().openRawResource(R.raw.tnc_cust_en);
            reader = new BufferedReader(new InputStreamReader(is));
            try {
                while ((line = reader.readLine()) != null) {
                    sbCust.append(line);
                }
                reader.close();
            } catch (IOException e) {
            }
            String agent = sbAgent.toString();
            String cust = sbCust.toString();
            // getBytes uses the platform charset, while readDatafromFile decodes the file as
            // UTF-8.
            writeDatatoFile(context, agent.getBytes(), "tnc_agent_en.txt");
            writeDatatoFile(context, cust.getBytes(), "tnc_cust_en.txt");
        }

        try {
            // readDatafromFile swallows its own errors and returns empty text. This catch is
            // therefore reached by parse or storage exceptions, or by text that parses to null.
            String sAgent = readDatafromFile(mContext, "tnc_agent_en.txt");
            TncAgentBean agent = gson.fromJson(sAgent, TncAgentBean.class);
            if (agent == null) throw new IllegalStateException();
            TnCWrapper.getInstance().setAgentTncData(LocaleConstants.en_IN.name(), agent);
        } catch (Exception e) {
            // The bundled resource is read directly, so this path does not depend on file storage.
            StringBuilder sbAgent = new StringBuilder();
            InputStream is = context.getResources().openRawResource(R.raw.tnc_agent_en);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    sbAgent.append(line);
                }
                reader.close();
            } catch (IOException e1) {

            }
            String sAgent = sbAgent.toString();
            TncAgentBean agent = gson.fromJson(sAgent, TncAgentBean.class);
            TnCWrapper.getInstance().setAgentTncData(LocaleConstants.en_IN.name(), agent);
        }

        try {
            String sCust = readDatafromFile(mContext, "tnc_cust_en.txt");
            TncCustomerBean cust = gson.fromJson(sCust, TncCustomerBean.class);
            if (cust == null) throw new IllegalStateException();
            TnCWrapper.getInstance().setCustomerTncData(LocaleConstants.en_IN.name(), cust);
        } catch (Exception e) {
            StringBuilder sbCust = new StringBuilder();
            InputStream is = context.getResources().openRawResource(R.raw.tnc_cust_en);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    sbCust.append(line);
                }
                reader.close();
            } catch (IOException e1) {

            }
            String sCust = sbCust.toString();
            TncCustomerBean cust = gson.fromJson(sCust, TncCustomerBean.class);
            TnCWrapper.getInstance().setCustomerTncData(LocaleConstants.en_IN.name(), cust);
        }


        // Reports false even when the English fallback data was loaded.
        if (tncCallbackInterface != null) {
            tncCallbackInterface.onTncResult(false);
        }

    }

    /**
     * The response's runtime type decides whether it is agent or customer data. Only en_IN
     * responses are written back as JSON, so a later failureResponse reads the latest downloaded
     * English copy rather than the bundled one.
     */
    private void successTncData(Object object) {

        if (object instanceof TncAgentBean) {
            if (LocaleConstants.en_IN.name().equals(language)) {
                writeDatatoFile(mContext, new Gson().toJson(object).getBytes(), "tnc_agent_en.txt");
            }
            TnCWrapper.getInstance().setAgentTncData(language, (TncAgentBean) object);
        }

        if (object instanceof TncCustomerBean) {
            if (LocaleConstants.en_IN.name().equals(language)) {
                writeDatatoFile(mContext, new Gson().toJson(object).getBytes(), "tnc_cust_en.txt");
            }
            TnCWrapper.getInstance().setCustomerTncData(language, (TncCustomerBean) object);
        }

        // Runs once per response, so a call that requests both agent and customer data can receive
        // onTncResult(true) twice.
        if (tncCallbackInterface != null) {
            tncCallbackInterface.onTncResult(true);
        }

    }

    /**
     * MODE_PRIVATE replaces any existing file of that name; a failed write is ignored and leaves
     * the caller with no signal.
     */
    private static void writeDatatoFile(Context mContext, byte[] data, String fileName) {
        FileOutputStream fOut;
        try {
            fOut = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
            fOut.write(data);
            fOut.close();
        } catch (IOException e) {
        }
    }

    /**
     * Returns an empty string when the file is missing or unreadable, with lines joined and no
     * newlines.
     */
    private static String readDatafromFile(Context context, String fileName) {
        StringBuilder datax = new StringBuilder();
        try {
            FileInputStream fIn;
            fIn = context.openFileInput(fileName);
            InputStreamReader isr = new InputStreamReader(fIn, "utf-8");
            BufferedReader buffreader = new BufferedReader(isr);
            String readString;
            while ((readString = buffreader.readLine()) != null) {
                datax.append(readString);
            }
            buffreader.close();
            isr.close();
            fIn.close();

        } catch (Exception e) {
        }
        return datax.toString();
    }


    public void executeGet(String url, Class<?> localClass) {
        // This instance is given to the client as its listener, so results come back through
        // onLibServiceSuccess or onLibServiceFailed.
        new ApiClient().get(this, url, localClass);
    }

    /**
     * The fields are assigned before any request is sent, because the response handlers read
     * context, language and callback from them.
     */
    public void storeTnCData(Context mContext, String language, boolean isAgent, boolean isCustomer, TncCallbackInterface tncCallbackInterface) {
        this.mContext = mContext;
        this.isAgent = isAgent;
        this.isCustomer = isCustomer;
        setTncUrl(language, isAgent, isCustomer);
        this.language = language;
        this.tncCallbackInterface = tncCallbackInterface;


        if (this.isAgent) {
            executeGet(mUrlAgent, TncAgentBean.class);
        }
        if (this.isCustomer) {
            executeGet(mUrlCust, TncCustomerBean.class);
        }
    }

    /**
     * Loads English data at once so that TnCWrapper has content, and then requests fresh agent and
     * customer data. The callback may therefore get false first and later true or false once per
     * response.
     */
    public void storeTnCDataFromHome(Context mContext, String language, TncCallbackInterface tncCallbackInterface) {
        this.mContext = mContext;
        setTncUrl(language, true, true);
        this.language = language;
        this.tncCallbackInterface = tncCallbackInterface;

        try {
            // A JSON error from parsing a bundled resource would otherwise propagate; swallowing
            // it lets both network requests still go out.
            failureResponse(mContext);
        } catch (Exception e){}

        executeGet(mUrlAgent, TncAgentBean.class);
        executeGet(mUrlCust, TncCustomerBean.class);


    }

    @Override
    public void onLibServiceSuccess(int requestType, Object object) {

        try {
            successTncData(object);
        } catch (Exception e){}
    }

    @Override
    public void onLibServiceFailed(int requestType, String results, Object request, Object response, Throwable throwable) {
        try {
            failureResponse(mContext);
        } catch (Exception e){}
    }


}
