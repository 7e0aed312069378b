/*
 * Places order markers on a Baidu map and keeps the progress items behind them in step with what
 * is shown. The constructor sorts the order's progress items by type code 120, 121 or 122 into
 * three lists. addMarkers then draws one icon per such item, keeps the markers per type and fills
 * totalExcetpionLists, whose indices are what a marker tap reports to MarkerListener. The
 * setXxxVisi methods act only after addMarkers has run: each hides or shows one type's markers and
 * rebuilds totalExcetpionLists from the three visibility flags. getZoom picks a map zoom level
 * from the great-circle distance between two points.
 */
package com.pelmelix.hyl.order.presenter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.pelmelix.hyl.model.order.bean.OrderAddressBean;
import com.pelmelix.hyl.model.order.bean.OrderProgressItemBean;
import com.pelmelix.hyl.model.order.rsp.OrderInfoRsp;
import com.pelmelix.hyl.order.R;

import java.util.ArrayList;

public class OrderMapViewPresenter {

	private OrderInfoRsp orderInfoRsp;
	private BaiduMap mBaidumap;
	private ArrayList<Marker> trafficMarkers;
	private ArrayList<Marker> storyMarkers;
	private ArrayList<Marker> faultMarkers;
	/**
	 * Progress items of the three exception types in order, limited to the visible types after a
	 * filter; a marker tap reports an index into this list.
	 */
	private ArrayList<OrderProgressItemBean> totalExcetpionLists;
	private ArrayList<OrderProgressItemBean> trafficLists;
	private ArrayList<OrderProgressItemBean> storyLists;
	private ArrayList<OrderProgressItemBean> faultLists;
	/**
	 * Type codes for the three exception categories; progress items with any other type go into no
	 * list and get no marker.
	 */
	private final static String progress_type_120="120";
	private final static String progress_type_121="121";
	private final static String progress_type_122="122";
	private MarkerListener markerListener;

	public OrderMapViewPresenter(BaiduMap mBaidumap, OrderInfoRsp orderInfoRsp) {
		super();
		this.mBaidumap = mBaidumap;
		this.orderInfoRsp = orderInfoRsp;
		// Sorting happens once here, so later changes to the response's progress list are not seen
		// by the getters.
		calLists();
	}

	/**
	 * Draws one marker per address: type "0" gets the load icon, "1" the unload icon, and anything
	 * else the car icon. These markers are not stored, so the visibility methods do not affect
	 * them.
	 */
	public void addLoadUnLoadMarker(ArrayList<OrderAddressBean> addres) {
		for (int i = 0; i < addres.size(); i++) {
			OrderAddressBean orderAddressBean = addres.get(i);
			String type = orderAddressBean.getType();
			LatLng latLng = new LatLng(orderAddressBean.getLat(), orderAddressBean.getLon());
			BitmapDescriptor markIcon = null;
			if ("0".equals(type)) {
				markIcon = BitmapDescriptorFactory.fromResource(R.drawable.order_details_load);
			} else if ("1".equals(type)) {
				markIcon = BitmapDescriptorFactory.fromResource(R.drawable.order_details_unload);
			} else{
				markIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_car);
			}
			addMarker(latLng, markIcon);

		}
	}
	/**
	 * Leaves the three list fields null when the response or its progress list is null or empty;
	 * the getters then return a new empty list.
	 */
	private void calLists() {
		if (orderInfoRsp != null) {
			ArrayList<OrderProgressItemBean> progresses  = orderInfoRsp.getOrderProgresses();
			if(progresses != null && progresses .size() > 0){
				trafficLists = new ArrayList<OrderProgressItemBean>();
				storyLists = new ArrayList<OrderProgressItemBean>();
				faultLists = new ArrayList<OrderProgressItemBean>();
				for(OrderProgressItemBean bean : progresses){
					String type = bean.getType();
					if(progress_type_120.equals(type)){
						trafficLists.add(bean);
					}else if(progress_type_121.equals(type)){
						storyLists.add(bean);
					}else if(progress_type_122.equals(type)){
						faultLists.add(bean);
					}
				}
			}
		}
	}

	/**
	 * Must run before the setXxxVisi methods, which do nothing while the marker lists are null. A
	 * second call adds new markers without removing earlier ones and resets totalExcetpionLists to
	 * every exception item.
	 */
	public void addMarkers() {
		if (orderInfoRsp != null) {
			ArrayList<OrderProgressItemBean> progresses  = orderInfoRsp.getOrderProgresses();
			if(progresses != null && progresses .size() > 0){
				trafficMarkers = new ArrayList<Marker>();
				storyMarkers = new ArrayList<Marker>();
				faultMarkers = new ArrayList<Marker>();
				totalExcetpionLists = new ArrayList<OrderProgressItemBean>();
				for(OrderProgressItemBean bean : progresses){
					String type = bean.getType();
					LatLng latLng = new LatLng(bean.getLat(),bean.getLon());
					Marker marker = null;
					if(progress_type_120.equals(type)){
						marker = addMarker(latLng ,BitmapDescriptorFactory.fromResource(R.mipmap.map_traffic));
						trafficMarkers.add(marker);
						totalExcetpionLists.add(bean);
					}else if(progress_type_121.equals(type)){
						marker = addMarker(latLng ,BitmapDescriptorFactory.fromResource(R.mipmap.map_story));
						storyMarkers.add(marker);
						totalExcetpionLists.add(bean);
					}else if(progress_type_122.equals(type)){
						marker = addMarker(latLng ,BitmapDescriptorFactory.fromResource(R.mipmap.map_fault));
						faultMarkers.add(marker);
						totalExcetpionLists.add(bean);
					}
				}
			}
		}
	}

	/**
	 * Each call installs a map-wide click listener that replaces the previous one, so the last one
	 * installed handles taps on every marker, load and unload markers included.
	 */
	private Marker addMarker(LatLng latLng, BitmapDescriptor bitmapDescriptor) {
		MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
		Marker marker = (Marker) mBaidumap.addOverlay(option);
		mBaidumap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				LatLng latLng = marker.getPosition();
				double lat = latLng.latitude;
				double lon = latLng.longitude;
				// The tapped item is found by exact coordinate equality and the first match wins.
				// With two items at the same point the earlier index is reported, and a tap on a
				// load or unload marker reports nothing unless an exception item shares its
				// coordinates.
				if(totalExcetpionLists != null && totalExcetpionLists.size() > 0){
					for(int i= 0 ; i < totalExcetpionLists.size();i++){
						OrderProgressItemBean bean = totalExcetpionLists.get(i);
						double itemLat = bean.getLat();
						double itemLon = bean.getLon();
						if(lat == itemLat && lon == itemLon){
							if(markerListener != null) {
								markerListener.markerClick(i);
							}
							break;
						}
					}
				}
				return false;
			}
		});
		return marker;
	}

	/**
	 * Returns the internal list itself, so a caller that changes it changes the presenter's state.
	 */
	public ArrayList<OrderProgressItemBean> getTrafficLists() {
		if(trafficLists == null){
			return new ArrayList<OrderProgressItemBean>();
		}else{
			return trafficLists;
		}

	}

	public ArrayList<OrderProgressItemBean> getStoryLists() {
		if(storyLists == null){
			return new ArrayList<OrderProgressItemBean>();
		}else{
			return storyLists;
		}
	}

	public ArrayList<OrderProgressItemBean> getFaultLists() {
		if(faultLists == null){
			return new ArrayList<OrderProgressItemBean>();
		}else{
			return faultLists;
		}
	}

	/**
	 * Flags one, two and three are the visibility of traffic (120), story (121) and fault (122)
	 * markers. Only this type's flag is applied to markers, but all three are passed on so the tap
	 * index list matches what is shown.
	 */
	public void setTrafficVisi(boolean one,boolean two,boolean three) {
		if(trafficMarkers != null && trafficMarkers.size() > 0){
			for(Marker marker  : trafficMarkers){
				marker.setVisible(one);
			}
			filterMarker(one,two,three);
		}
	}
	public void setStoryVisi(boolean one,boolean two,boolean three) {
		if(storyMarkers != null && storyMarkers.size() > 0){
			for(Marker marker  : storyMarkers){
				marker.setVisible(two);
			}
			filterMarker(one,two,three);
		}
	}
	public void setFaultVisi(boolean one,boolean two,boolean three) {
		if(faultMarkers != null && faultMarkers.size() > 0){
			for(Marker marker  : faultMarkers){
				marker.setVisible(three);
			}
			filterMarker(one,two,three);
		}
	}
	public ArrayList<OrderProgressItemBean> getTotalExcetpionLists() {
		if(totalExcetpionLists == null){
			return new ArrayList<OrderProgressItemBean>();
		}else{
			return totalExcetpionLists;
		}
	}
	/**
	 * Distance thresholds in meters, ascending; index i maps to zoom level 23 - i.
	 */
	private int[] distances = {10,20,50,100,200,500,1000,2000,5000,10000,20000,25000,50000,100000,200000,500000,1000000,2000000};
	/**
	 * Picks the first threshold greater than the distance. For 150 m, 200 at index 4 is first, so
	 * zoom is 18 - 4 + 5 = 19. A distance of 2000000 m or more matches none and keeps the default
	 * 14.
	 */
	public int getZoom(LatLng northLatLng, LatLng southLatLng) {
		double distance = getDistance(northLatLng, southLatLng);
		int zoom = 14;
		for(int i = 0 ; i < distances.length ; i++){
			double value = distances[i] - distance;
			if(value > 0){
				zoom =  18 - i + 5;
				break;
			}
		}
		return zoom;
	}

	/**
	 * Spherical law of cosines on a sphere of radius 6371 km, with the result converted from km to
	 * meters.
	 */
	private double getDistance(LatLng northLatLng, LatLng southLatLng) {
		double jingweidu1 = northLatLng.longitude * (Math.PI / 180);
		double jingweidu2 = southLatLng.longitude * (Math.PI / 180);
		double weidu1 = northLatLng.latitude * (Math.PI / 180);
		double weidu2 = southLatLng.latitude * (Math.PI / 180);
		double distanse = 6371
				* (Math.acos(Math.sin(weidu1) * Math.sin(weidu2) + Math.cos(weidu1) * Math.cos(weidu2)
				* Math.cos(jingweidu2 - jingweidu1)));
		distanse = distanse * 1000;
		return distanse;
	}

	public void setMarkerListener(MarkerListener markerListener){
		this.markerListener =  markerListener;
	}

	public interface  MarkerListener{
		public void markerClick(int i);
	}

	/**
	 * orderInfoRsp is non-null here because callers reach this only when a marker list is
	 * non-empty, and addMarkers builds those lists only from a non-null response.
	 */
	private void filterMarker(boolean one, boolean two, boolean three) {
		ArrayList<OrderProgressItemBean> progresses  = orderInfoRsp.getOrderProgresses();
		totalExcetpionLists = new ArrayList<OrderProgressItemBean>();
		for(OrderProgressItemBean bean : progresses){
			String type = bean.getType();
			if(progress_type_120.equals(type) && one){
				totalExcetpionLists.add(bean);
			}else if(progress_type_121.equals(type) && two){
				totalExcetpionLists.add(bean);
			}else if(progress_type_122.equals(type) && three){
				totalExcetpionLists.add(bean);
			}
		}
	}
}
