/*
 * Carries the user-centre profile returned by UserCenter/GetUserApp: identity and contact strings,
 * order counters, coupon and Integral totals, a balance and group counts. It has no logic beyond
 * getters and setters, which store values unchanged with no checks. The sample block shows the key
 * names and value shapes the fields mirror.
 */
package com.telvefen.bonsai.mvp.user;

public class UserBean {

    /**
     * UserId : 3
     * Photo :
     * QQ :
     * BirthDay :
     * Nick : 昵称
     * RealName : 真实姓名
     * Sex : 0
     * AllOrders : 23242
     * WaitingForPay : 0
     * WaitingForDelivery : 0
     * WaitingForComments : 3
     * WaitingForRecieve : 21238
     * RefundOrders : 0
     * FavoriteShop : 0
     * FavoriteProduct : 0
     * Coupon : 1
     * Integral : 58441
     * Balance : 0.00
     * IsOpenRechargePresent : true
     * GroupTotal : 50
     * MyGroup : 9
     */

    private int UserId;
    /**
     * UserName, CellPhone, NicIntegralk, usertype and cstelephone have no entry in the sample
     * block above, so that sample is not a complete list of the fields.
     */
    private String UserName;
    private String Photo;
    private String CellPhone;
    private String QQ;
    /**
     * BirthDay is kept as a raw String and nothing here parses it, so whatever format arrives is
     * passed to callers as is.
     */
    private String BirthDay;
    private String Nick;
    private String RealName;
    /**
     * Sex is a bare int code (0 in the sample); this class attaches no meaning to the values and
     * accepts any int.
     */
    private int Sex;
    /**
     * The counters are primitive ints, so a key that never arrives leaves 0, which reads the same
     * as a real count of zero.
     */
    private int AllOrders;
    private int WaitingForPay;
    private int WaitingForDelivery;
    private int WaitingForComments;
    /**
     * The spelling of WaitingForRecieve matches the sample key; renaming the field alone would
     * make it differ from that key.
     */
    private int WaitingForRecieve;
    private int RefundOrders;
    private int FavoriteShop;
    private int FavoriteProduct;
    private int Coupon;
    private int Integral;
    /**
     * Balance is a double, so the sample's 0.00 becomes 0.0, and decimal amounts are stored as
     * binary floating point and may not be exact.
     */
    private double Balance;
    /**
     * Defaults to false when never set, which cannot be told apart from an explicit false.
     */
    private boolean IsOpenRechargePresent;
    private int GroupTotal;
    private int MyGroup;
    private int NicIntegralk;//昵称对应的值

    /**
     * Spelled in lower case here while UserLoginBean uses Usertype, so the two classes do not
     * share one spelling for this value.
     */
    private int usertype;


    private String cstelephone;

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public String getCstelephone() {
        return cstelephone;
    }

    public void setCstelephone(String cstelephone) {
        this.cstelephone = cstelephone;
    }

    public int getNicIntegralk() {
        return NicIntegralk;
    }

    public void setNicIntegralk(int nicIntegralk) {
        NicIntegralk = nicIntegralk;
    }

    public int getUserId() {
        return UserId;
    }

    /**
     * UserId is an int here but a String in UserLoginBean, so a login id must be converted before
     * it is stored or compared with this one.
     */
    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String CellPhone) {
        this.CellPhone = CellPhone;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String BirthDay) {
        this.BirthDay = BirthDay;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String Nick) {
        this.Nick = Nick;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public int getAllOrders() {
        return AllOrders;
    }

    public void setAllOrders(int AllOrders) {
        this.AllOrders = AllOrders;
    }

    public int getWaitingForPay() {
        return WaitingForPay;
    }

    public void setWaitingForPay(int WaitingForPay) {
        this.WaitingForPay = WaitingForPay;
    }

    public int getWaitingForDelivery() {
        return WaitingForDelivery;
    }

    public void setWaitingForDelivery(int WaitingForDelivery) {
        this.WaitingForDelivery = WaitingForDelivery;
    }

    public int getWaitingForComments() {
        return WaitingForComments;
    }

    public void setWaitingForComments(int WaitingForComments) {
        this.WaitingForComments = WaitingForComments;
    }

    public int getWaitingForRecieve() {
        return WaitingForRecieve;
    }

    public void setWaitingForRecieve(int WaitingForRecieve) {
        this.WaitingForRecieve = WaitingForRecieve;
    }

    public int getRefundOrders() {
        return RefundOrders;
    }

    public void setRefundOrders(int RefundOrders) {
        this.RefundOrders = RefundOrders;
    }

    public int getFavoriteShop() {
        return FavoriteShop;
    }

    public void setFavoriteShop(int FavoriteShop) {
        this.FavoriteShop = FavoriteShop;
    }

    public int getFavoriteProduct() {
        return FavoriteProduct;
    }

    public void setFavoriteProduct(int FavoriteProduct) {
        this.FavoriteProduct = FavoriteProduct;
    }

    public int getCoupon() {
        return Coupon;
    }

    public void setCoupon(int Coupon) {
        this.Coupon = Coupon;
    }

    public int getIntegral() {
        return Integral;
    }

    public void setIntegral(int Integral) {
        this.Integral = Integral;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    /**
     * The accessor adds the boolean is prefix to a field that already starts with Is, giving the
     * doubled name callers must use.
     */
    public boolean isIsOpenRechargePresent() {
        return IsOpenRechargePresent;
    }

    public void setIsOpenRechargePresent(boolean IsOpenRechargePresent) {
        this.IsOpenRechargePresent = IsOpenRechargePresent;
    }

    public int getGroupTotal() {
        return GroupTotal;
    }

    public void setGroupTotal(int GroupTotal) {
        this.GroupTotal = GroupTotal;
    }

    public int getMyGroup() {
        return MyGroup;
    }

    public void setMyGroup(int MyGroup) {
        this.MyGroup = MyGroup;
    }
}
