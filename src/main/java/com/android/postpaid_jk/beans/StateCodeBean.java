package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class StateCodeBean implements Serializable {
}
