/*
 * Holds named shell commands as argument arrays; its one constant pairs a which lookup with su.
 */
package com.zalmevex.agilelab.eCafPlans.other.utils;

public enum CommonUtils$ExecShell$SHELL_CMD {
		check_su_binary(new String[] { "/system/xbin/which", "su" });
		
	        String[] command;

	        CommonUtils$ExecShell$SHELL_CMD(String[] command) {
	            this.command = command;
	        }
	    }
