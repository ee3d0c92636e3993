/*
 * Keeps the current user properties in memory and restores them at construction from the JSON
 * saved under "LAST_USER_PROPERTY". The JSON is rewritten after each command that applyCommands
 * polls. applyCommands drains a command queue, validating and normalising each key before it sets
 * or removes a value. When anything changed, it publishes a new random snapshot ID to the
 * registry. getSnapshot pairs a copy of the map with that ID, and clear empties both memory and
 * storage and also issues a new ID.
 */
package io.selvedex.sdk.user;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.type.CommandType;
import io.selvedex.sdk.storage.DataUnit;
import io.selvedex.sdk.storage.DataKey;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.storage.SharedPrefStorage;
import io.selvedex.sdk.storage.Storage;
import io.selvedex.sdk.property.UserPropertySnapshot;
import io.selvedex.sdk.property.UserPropertyCommands;
import io.selvedex.sdk.property.UserPropertyCommands.UserPropertyCommand;
import io.selvedex.sdk.utils.CommonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserPropertyManager implements UserPropertySource {
  public final Storage storage;
  public final LogHolder logHolder;
  public final DataRegistry dispatcher;

  /**
   * Loaded in the constructor, changed by applyCommands and clear, and copied by getSnapshot.
   */
  public final HashMap<String, Object> userProperties = new HashMap<>();

  public UserPropertyManager(
      Storage storage,
      LogHolder errorReporter,
      DataRegistry dispatcher
  ) {

    this.storage = storage;
    this.logHolder = errorReporter;
    this.dispatcher = dispatcher;

    // If the saved JSON fails to parse, the error goes to logHolder. The map keeps whatever keys
    // were read before the failure.
    String unsent = this.storage.get("LAST_USER_PROPERTY");
    if (unsent != null) {
      try {
        JSONObject userProperties = new JSONObject(unsent);
        Iterator iterator = userProperties.keys();
        while (iterator.hasNext()) {
          String key = iterator.next().toString();
          this.userProperties.put(key, userProperties.get(key));
        }
      } catch (Exception e) {
        this.logHolder.report(e.toString());
      }
    }
  }

  public Boolean applyCommands(UserPropertyCommands userPropertyCommands) {
    Boolean isChanged = false; // 값의 변동 여부

    // Polls until empty, so the passed commands object holds no commands afterwards.
    while (!userPropertyCommands.commands.isEmpty()){
      UserPropertyCommand commandUnit = userPropertyCommands.commands.poll();

      if (commandUnit == null){
        AbxLog.w("commandUnit is null", true);
        continue;
      }

      // Checks run in order: an empty key is rejected, then dashes become underscores, then length
      // and pattern are checked on the replaced key. For example, "my-key" is stored as "my_key".
      if (CommonUtils.isNullOrEmpty(commandUnit.key)){
        AbxLog.d(String.format("UserProperty Key 에는 빈값이나 null을 사용할 수 없습니다. 호출은 무시됩니다. Input key : %s", commandUnit.key), true);
      } else {
        // "-"을 "_"로 변경하고 경고 로그 출력한다.
        if (commandUnit.key.contains("-")){
          AbxLog.d(String.format("UserProperty Key 에는 \"-\"를 사용할 수 없습니다. \"_\"으로 대체하여 저장하겠습니다. Input key : %s", commandUnit.key), true);
          commandUnit.key = commandUnit.key.replace('-', '_');
        }

        // The pattern admits lowercase letters, digits, underscore and colon. So "Name" is
        // rejected, while "a:b_1" passes.
        if (commandUnit.key.length() > 50){
          AbxLog.d(String.format("UserProperty Key 는 50자를 넘을 수 없습니다. 호출은 무시됩니다. Input key : %s", commandUnit.key), true);
        } else if (!Pattern.matches("^[a-z0-9_:]*$", commandUnit.key)){
          AbxLog.d(String.format("UserProperty Key 는 소문자 알파벳과 숫자만 사용할 수 있습니다. 호출은 무시됩니다. Input key : %s", commandUnit.key), true);
        } else {
          // 0 : 값 설정, 1 : 값 삭제
          int commandType = CommandType.codeOf(commandUnit.type);
          switch (commandType){
            case 0:
              // A set counts as a change only for a new key or a value not equal to the stored
              // one. Repeating the same set therefore leaves isChanged false.
              if (!this.userProperties.containsKey(commandUnit.key) ||
                  !this.userProperties.get(commandUnit.key).equals(commandUnit.value)
              ) {
                this.userProperties.put(commandUnit.key, commandUnit.value);
                isChanged = true;
              }
              break;

            case 1:
              // Removing an absent key does nothing and does not count as a change.
              if (this.userProperties.containsKey(commandUnit.key)) {
                this.userProperties.remove(commandUnit.key);
                isChanged = true;
              }
              break;
          }
        }
      }

      // Runs for each polled command, even a rejected one, so storage is rewritten from the
      // current map after each step. A JSON failure is only logged.
      try {
        storage.put(
            "LAST_USER_PROPERTY", getSnapshot().getJson().toString()
        );
      } catch (JSONException e) {
        AbxLog.d(e.toString(), true);
      }
    }

    // A batch with no effective change keeps the previous snapshot ID.
    if(isChanged){// 값에 변동이 있다면 ID 를 만들어 준다.
      String snapshotID = UUID.randomUUID().toString();
      dispatcher.put(
          new DataUnit(DataKey.STRING_USER_SNAPSHOT_ID, snapshotID, 5,
              UserPropertyManager.class.getName(), true)
      );
    }
    return isChanged;
  }

  /**
   * Storage must be a SharedPrefStorage or the cast throws. A new ID is issued even when there was
   * nothing to clear.
   */
  public void clear(){
    this.userProperties.clear();
    ((SharedPrefStorage)this.storage).clear();

    // 스냅샷 아이디 변경
    String snapshotID = UUID.randomUUID().toString();
    dispatcher.put(
        new DataUnit(DataKey.STRING_USER_SNAPSHOT_ID, snapshotID, 5,
            UserPropertyManager.class.getName(), true)
    );
  };

  @Override
  public UserPropertySnapshot getSnapshot() {
    // Copies the entries into a new map, so later commands do not alter a snapshot already handed
    // out. The values themselves are shared, not copied.
    HashMap<String, Object> userProperties = new HashMap<>();
    for (String key : this.userProperties.keySet()) {
      userProperties.put(key, this.userProperties.get(key));
    }

    // The ID is null when the registry holds none.
    return new UserPropertySnapshot(
        userProperties,
        dispatcher.getString(DataKey.STRING_USER_SNAPSHOT_ID, (String) null) // 스냅샷 아이디
    );
  }
}
