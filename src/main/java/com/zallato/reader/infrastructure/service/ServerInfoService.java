/*
 * Builds a server-info request from device and catalog IDs and posts it through
 * ServiceCallUtil.sendRequest, which returns the parsed response or throws a ServiceException; the
 * class holds no state and cannot be instantiated.
 */
package com.zallato.reader.infrastructure.service;

import com.zallato.reader.infrastructure.service.requests.ServerInfoServiceRequest;
import com.zallato.reader.infrastructure.service.responses.ServerInfoServiceResponse;

public final class ServerInfoService {
    
    private ServerInfoService() {
        
    }
    
    public static ServerInfoServiceResponse getServerInfo(String deviceID, String catalogID) throws ServiceException {
        ServerInfoServiceRequest request = new ServerInfoServiceRequest();
        request.setDeviceID(deviceID);
        request.setCatalogID(catalogID);
      return (ServerInfoServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.serverInfoUrl, request, ServerInfoServiceResponse.class);
    }
    
    /**
     * Same request with a message ID added, but posted to messageUrl instead of serverInfoUrl; the
     * reply is still parsed as a ServerInfoServiceResponse.
     */
    public static ServerInfoServiceResponse getMessageServerInfo(String deviceID, String catalogID, String messageID) throws ServiceException {
        ServerInfoServiceRequest request = new ServerInfoServiceRequest();
        request.setDeviceID(deviceID);
        request.setCatalogID(catalogID);
        request.setMessageID(messageID);
        return (ServerInfoServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.messageUrl, request, ServerInfoServiceResponse.class);
    }

}
