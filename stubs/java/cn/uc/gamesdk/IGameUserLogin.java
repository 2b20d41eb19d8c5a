package cn.uc.gamesdk;

/** Stand-in for the UC game SDK: the game's own account check for the login screen. */
public interface IGameUserLogin {
	GameUserLoginResult process(String userName, String passWord);
}
