// Stand-in for the app's own server (not the real one): the SDK gRPC service, passing each call to
// Store with the caller's token (set by StubServer's interceptor) and replying with Store's result
// or its Status error.
package com.garlatia.toutiao.server;

import com.calrivex.sdk.rpc.*;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;

import java.util.function.Supplier;

public class SdkService extends SDKGrpc.SDKImplBase {
    private final Store s;

    public SdkService(Store store) { s = store; }

    private static String t() { return StubServer.TOKEN.get(); }

    private static <T> void call(StreamObserver<T> o, Supplier<T> f) {
        T reply;
        try {
            reply = f.get();
        } catch (StatusRuntimeException e) {
            o.onError(e);
            return;
        } catch (RuntimeException e) {
            o.onError(Status.INTERNAL.withDescription(String.valueOf(e)).withCause(e).asRuntimeException());
            return;
        }
        o.onNext(reply);
        o.onCompleted();
    }

    @Override public void login(LoginRequest r, StreamObserver<User> o) { call(o, () -> s.login(r)); }
    @Override public void config(ConfigRequest r, StreamObserver<ConfigReply> o) { call(o, s::config); }
    @Override public void getCurrentUser(EmptyRequest r, StreamObserver<User> o) { call(o, () -> s.currentUser(t())); }
    @Override public void updateUser(User r, StreamObserver<User> o) { call(o, () -> s.updateUser(t(), r)); }
    @Override public void sendSmsCode(User r, StreamObserver<EmptyReply> o) { call(o, () -> s.sendSmsCode(t(), r)); }
    @Override public void fillInvite(User r, StreamObserver<EmptyReply> o) { call(o, () -> s.fillInvite(t(), r)); }
    @Override public void getFeed(GeneralRequest r, StreamObserver<FeedListReply> o) { call(o, () -> s.feed(r)); }
    @Override public void getRecommend(GeneralRequest r, StreamObserver<FeedListReply> o) { call(o, () -> s.recommend(r)); }
    @Override public void getFavorite(GeneralRequest r, StreamObserver<FeedListReply> o) { call(o, () -> s.favorites(t(), r)); }
    @Override public void getNews(GeneralRequest r, StreamObserver<News> o) { call(o, () -> s.news(r)); }
    @Override public void getVideo(GeneralRequest r, StreamObserver<Video> o) { call(o, () -> s.video(r)); }
    @Override public void addComment(Comment r, StreamObserver<Comment> o) { call(o, () -> s.addComment(t(), r)); }
    @Override public void getComment(GeneralRequest r, StreamObserver<FeedListReply> o) { call(o, () -> s.comments(r)); }
    @Override public void diggComment(GeneralRequest r, StreamObserver<EmptyReply> o) { call(o, () -> s.diggComment(t(), r)); }
    @Override public void setFavorite(GeneralRequest r, StreamObserver<EmptyReply> o) { call(o, () -> s.setFavorite(t(), r)); }
    @Override public void deleteFavorite(GeneralRequest r, StreamObserver<EmptyReply> o) { call(o, () -> s.deleteFavorite(t(), r)); }
    @Override public void isFavorite(GeneralRequest r, StreamObserver<BoolReply> o) { call(o, () -> s.isFavorite(t(), r)); }
    @Override public void grant(GeneralRequest r, StreamObserver<GrantReply> o) { call(o, () -> s.grant(t(), r)); }
    @Override public void isGranted(GeneralRequest r, StreamObserver<BoolReply> o) { call(o, () -> s.isGranted(t(), r)); }
    @Override public void getTransaction(GeneralRequest r, StreamObserver<FeedListReply> o) { call(o, () -> s.transactions(t(), r)); }
    @Override public void getCashOrder(GeneralRequest r, StreamObserver<FeedListReply> o) { call(o, () -> s.cashOrders(t(), r)); }
    @Override public void withdraw(CashOrder r, StreamObserver<EmptyReply> o) { call(o, () -> s.withdraw(t(), r)); }
    @Override public void withdrawQuota(EmptyRequest r, StreamObserver<WithdrawQuotaReplay> o) { call(o, () -> s.withdrawQuota(t())); }
    @Override public void getTask(GeneralRequest r, StreamObserver<TaskReply> o) { call(o, () -> s.tasks(t(), r)); }
}
