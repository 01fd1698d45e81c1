// Stand-in for com.explorestack.protobuf.adcom.Ad (explorestack's AdCOM model in the BidMachine SDK, not served): an ad with its display part and that part's event list.
package com.explorestack.protobuf.adcom;

import java.util.ArrayList;
import java.util.List;

public class Ad {
    private final Display display = new Display();

    public Display getDisplay() { return display; }

    public static class Display {
        private final List<Object> events = new ArrayList<>();

        public List<Object> getEventList() { return events; }
    }
}
