/*
 * Subclass of JPush's JCommonService that adds no behaviour.
 */
package com.dranemex.ZLCertAuthMC.functionaldevice.push;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {

}
