package com.zalmevex.agilelab.eactivation.number.beans.orion.result;

public class StateCodeResult {
}
