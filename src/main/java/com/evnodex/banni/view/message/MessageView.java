/*
 * Defines the callbacks that hand message data (system messages, contribution messages and user
 * info) to a message screen.
 */
package com.evnodex.banni.view.message;

import com.evnodex.banni.entity.message.ContributeMessageDatas;
import com.evnodex.banni.entity.message.MsgUserDatas;
import com.evnodex.banni.entity.message.SystemMessageDatas;

public interface MessageView {

  void initSystemsDatas(SystemMessageDatas retSystem);

  void initContributeDatas(ContributeMessageDatas retBeans);

  void getUserInfo(MsgUserDatas retBean);

  void userLookMessage();

  /**
   * This default does nothing unless overridden, so an implementer may ignore toast requests.
   */
  default void toastMessage(String message) {

  }
}
