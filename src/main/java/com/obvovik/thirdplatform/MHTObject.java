/*
 * Mutable holder for one purchase order; the UC payment path reads payinfo, tranid and price.
 */
package com.obvovik.thirdplatform;

public class MHTObject	{
	public String token="";
	public String uid="";
	public String payinfo="";
	public double price=0.0;
	public String tranid="";
	public String roleid="";
	public int    zoneid=0;
}
