/*
 * Plain value object holding an integer id, an OLM id string and a homeLovList string, each with a
 * getter and setter and no checks.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class HomeLobVO{
        
        /**
         * Defaults to 0 when never set, because it is a primitive int.
         */
        private int id;
        private String olmId;
        private String homeLovList;
        
        
        public String getHomeLovList()
        {
            return homeLovList;
        }

        public int getId()
        {
            return id;
        }

        public String getOlmId()
        {
            return olmId;
        }

        public void setHomeLovList(String homeLovList)
        {
            this.homeLovList = homeLovList;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public void setOlmId(String olmId)
        {
            this.olmId = olmId;
        }
    
        
        
}
